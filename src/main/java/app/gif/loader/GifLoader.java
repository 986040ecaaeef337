package app.gif.loader;

import OooOO0.OooO0O0.OooOo;
import OooOO0.OooO0O0.OooOo0o;
import OooOO0.OooO0O0.OooOoO;
import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import android.content.Context;
import android.support.rastermill.FrameSequence;
import android.widget.ImageView;

import app.gif.target.GifFileTarget;
import app.gif.loader.callback.DecodeCallback;
import app.gif.loader.request.LoadRequest;
import app.gif.source.FileDecodeSource;
import app.image.binder.ImageDrawableBinder;
import app.gif.source.type.ImageAnimator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Builds a deferred image load and picks the decoder from the request type.
 */
public class GifLoader {
    public Context context;

    public GifLoader(Context context) {
        // Keeps only the application context, so the loader never holds an Activity.
        this.context = context.getApplicationContext();
    }

    public OooOo0o<ImageTarget> load(final LoadRequest request, final DecodeCallback callback) throws DecodeException {
        // A null type throws NullPointerException from the switch before anything is built.
        switch (request.type) {
            case WEBP:
                return OooOo0o.ʻ(new OooOoO<ImageTarget>() {
                    @Override
                    public void subscribe(OooOo<ImageTarget> emitter) throws Exception {
                        File file = request.file;
                        boolean decoded = false;
                        // The file is accepted only if it decodes to at least one frame
                        if (file.exists() && file.isFile()) {
                            FileInputStream inputStream = null;
                            FrameSequence sequence = null;

                            // If opening fails, inputStream stays null and decodeStream's failure
                            // is swallowed as well.
                            try {
                                inputStream = new FileInputStream(file);
                            } catch (Exception ignored) {
                            }

                            try {
                                sequence = FrameSequence.decodeStream(inputStream);
                            } catch (Exception ignored) {
                            }

                            // Any failure along the way, including a frame count of zero, leaves
                            // decoded false.
                            if (sequence != null) {
                                int count = 0;
                                try {
                                    count = sequence.getFrameCount();
                                } catch (Throwable ignored) {
                                }

                                decoded = count > 0;
                            }

                            // This stream is only a probe. GifFileTarget reopens and decodes the
                            // file again when it is displayed.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }

                        if (decoded) {
                            final GifFileTarget target = new GifFileTarget(request.file, callback);
                            ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(target);
                        } else {
                            // A missing file, a directory, an undecodable file or zero frames all
                            // end here.
                            final IllegalArgumentException exception = new IllegalArgumentException();
                            ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(exception);
                        }
                    }
                }).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ)
                .ʻ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ());
            case SVGA:
                File file = request.file;
                Context context = this.context;
                final OooOo0o<ImageAnimator> single;
                // A missing path or a directory still yields an empty ImageAnimator rather than an
                // error, so the binder receives it.
                if (!file.exists()) {
                    single = OooOo0o.ʻ(new ImageAnimator(null, null));
                } else if (!file.isFile()) {
                    single = OooOo0o.ʻ(new ImageAnimator(null, null));
                } else {
                    single = OooOo0o.ʻ(new FileDecodeSource(file, context));
                }
                // Binds the decoded animator to the caller's callback as an ImageTarget.
                return single.ʼ(new OooO0oO_2<ImageAnimator, ImageTarget>() {
                    @Override
                    public ImageTarget apply(ImageAnimator animator) throws Exception {
                        return new ImageDrawableBinder(animator, callback);
                    }
                }).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ)
                        .ʻ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ());
            default:
                // Reached only for types without a branch above. ImageType currently declares just
                // the two handled ones.
                return OooOo0o.ʻ(new OooOoO<ImageTarget>() {
                    @Override
                    public void subscribe(OooOo<ImageTarget> emitter) throws Exception {
                        final IllegalArgumentException exception = new IllegalArgumentException();
                        ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(exception);
                    }
                });
        }
    }

    public interface ImageTarget {
        void display(ImageView imageView);
    }
}
