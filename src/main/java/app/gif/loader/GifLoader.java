/*
 * Turns a LoadRequest into an RxJava Single that emits an ImageTarget, choosing the decoding path
 * by the request's image type. WEBP files are probed by decoding them with FrameSequence and
 * checking the frame count, then wrapped in a GifFileTarget that decodes again when displayed.
 * SVGA files go through FileDecodeSource and are bound by ImageDrawableBinder. Both typed paths
 * subscribe on Schedulers.io and deliver on the Android main thread, so display can touch views;
 * any other type yields a Single that fails with IllegalArgumentException.
 */
package app.gif.loader;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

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

public class GifLoader {
    public Context context;

    public GifLoader(Context context) {
        // The application context is kept so the loader does not hold a reference to a
        // shorter-lived caller context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Nothing is decoded until the returned Single is subscribed; the callback is not called here
     * but handed to the target, which reports readiness or failure when display runs.
     */
    public Single<ImageTarget> load(final LoadRequest request, final DecodeCallback callback) throws DecodeException {
        switch (request.type) {
            case WEBP:
                return Single.create(new SingleOnSubscribe<ImageTarget>() {
                    @Override
                    public void subscribe(SingleEmitter<ImageTarget> emitter) throws Exception {
                        File file = request.file;
                        // Stays false for a missing path, a directory, a stream that fails to
                        // open, a failed decode or zero frames, and false leads to the error
                        // branch.
                        boolean decoded = false;
                        // The file is accepted only if it decodes to at least one frame
                        if (file.exists() && file.isFile()) {
                            FileInputStream inputStream = null;
                            FrameSequence sequence = null;

                            // An open failure is swallowed, leaving inputStream null.
                            try {
                                inputStream = new FileInputStream(file);
                            } catch (Exception ignored) {
                            }

                            try {
                                sequence = FrameSequence.decodeStream(inputStream);
                            } catch (Exception ignored) {
                            }

                            if (sequence != null) {
                                int count = 0;
                                // Throwable is caught here, wider than the Exception catches
                                // above, so an Error from the frame count query also counts as
                                // zero frames.
                                try {
                                    count = sequence.getFrameCount();
                                } catch (Throwable ignored) {
                                }

                                decoded = count > 0;
                            }

                            // The probe stream is closed whatever the outcome; the probed sequence
                            // is dropped, since GifFileTarget reopens and decodes the file on
                            // display.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }

                        if (decoded) {
                            final GifFileTarget target = new GifFileTarget(request.file, callback);
                            emitter.onSuccess(target);
                        } else {
                            // The failure carries no message or cause; subscribers see only the
                            // exception type.
                            final IllegalArgumentException exception = new IllegalArgumentException();
                            emitter.onError(exception);
                        }
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            case SVGA:
                File file = request.file;
                Context context = this.context;
                final Single<ImageAnimator> single;
                // A missing path or a non-file does not fail the Single: it succeeds with an
                // ImageAnimator holding two nulls, so the binder receives an empty animator
                // instead of an error.
                if (!file.exists()) {
                    single = Single.just(new ImageAnimator(null, null));
                } else if (!file.isFile()) {
                    single = Single.just(new ImageAnimator(null, null));
                } else {
                    // FileDecodeSource runs when subscribed, on the io scheduler applied below,
                    // and emits once the SVGA parser calls back.
                    single = Single.create(new FileDecodeSource(file, context));
                }
                return single.map(new Function<ImageAnimator, ImageTarget>() {
                    @Override
                    public ImageTarget apply(ImageAnimator animator) throws Exception {
                        return new ImageDrawableBinder(animator, callback);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            default:
                // Reached for any type other than WEBP or SVGA; unlike the other branches no
                // schedulers are applied, so the error is emitted on the subscribing thread.
                return Single.create(new SingleOnSubscribe<ImageTarget>() {
                    @Override
                    public void subscribe(SingleEmitter<ImageTarget> emitter) throws Exception {
                        final IllegalArgumentException exception = new IllegalArgumentException();
                        emitter.onError(exception);
                    }
                });
        }
    }

    /**
     * What the Single delivers on the main thread; display attaches the decoded image to the given
     * view.
     */
    public interface ImageTarget {
        void display(ImageView imageView);
    }
}
