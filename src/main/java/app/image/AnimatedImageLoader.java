package app.image;

import android.content.Context;
import android.support.rastermill.FrameSequence;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import chat.model.TaskSource;

import app.image.type.ImageType;

import app.animation.callback.LoadCallback;

import app.animation.frame.FrameAnimator;

import o0OOO0O0.o0OO00O_2;
import o0OOO0O0.o0OOO0o_2;
import o0OOO0O0.o0ooOOo_2;

import app.animation.source.FileAnimationSource;

import o0OOO0oO.Oooo000_2;

import o0OOOOOo.o000O00_2;
import o0OOOOOo.o000OO_2;

import o0OOOoOo.o00O0O0_2;

import o0OOO0OO.OooO00o_2;

import app.animation.view.CachedImageLoader;

import app.animation.file.FileImageLoader;

/**
 * Turns a TaskSource into an asynchronous ImageTarget, choosing the decoder by image type.
 */
public final class AnimatedImageLoader {
    public Context context;

    public AnimatedImageLoader(Context context) {
        // Only the application context is kept, so the loader does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    public interface ImageTarget {
        void bindTo(ImageView imageView);
    }

    public final o0ooOOo_2<ImageTarget> loadAnimated(final TaskSource source, final LoadCallback callback) throws HttpException {
        // A value that is not an ImageType fails this cast with ClassCastException instead of
        // reaching the default branch.
        switch ((ImageType) source.waiters) {
            case WEBP:
                o0OO00O_2<ImageTarget> subscriber = new FrameSequenceSubscriber(source, callback);
                return (new o000OO_2<ImageTarget>(subscriber)).ˑ(o00O0O0_2.ʽ).ˊ(OooO00o_2.ʻ());
            case SVGA:
                final File file = (File) source.result;
                final Context context = this.context;
                final o0ooOOo_2<FrameAnimator> animatorSource;
                // A missing path or a non-regular file yields an empty FrameAnimator rather than
                // an error.
                if (!file.exists()) {
                    animatorSource = o0ooOOo_2.ˈ(new FrameAnimator(null, null));
                } else if (!file.isFile()) {
                    animatorSource = o0ooOOo_2.ˈ(new FrameAnimator(null, null));
                } else {
                    final FileAnimationSource fileAnimationSource = new FileAnimationSource(file, context);
                    animatorSource = new o000OO_2<FrameAnimator>(fileAnimationSource);
                }
                final ResultMapper resultMapper = new ResultMapper(callback);
                return new o000O00_2<>(animatorSource, resultMapper).ˑ(o00O0O0_2.ʽ).ˊ(OooO00o_2.ʻ());
            // Any other type always ends in IllegalArgumentException.
            default:
                ErrorSubscriber errorSubscriber = new ErrorSubscriber();
                return new o000OO_2<ImageTarget>(errorSubscriber);
        }
    }

    /**
     * Wraps each decoded FrameAnimator in a CachedImageLoader that carries the caller's callback.
     */
    private static final class ResultMapper implements Oooo000_2<FrameAnimator, ImageTarget> {
        final LoadCallback callback;
        ResultMapper(LoadCallback callback1) {
            this.callback = callback1;
        }

        @Override
        public final CachedImageLoader apply(FrameAnimator animator) throws Exception {
            final FrameAnimator it = animator;
            return new CachedImageLoader(it, this.callback);
        }

    }

    private static final class ErrorSubscriber implements o0OO00O_2<ImageTarget> {
        @Override
        public final void subscribe(o0OOO0o_2<ImageTarget> emitter) throws Exception {
            IllegalArgumentException e = new IllegalArgumentException();
            ((o000OO_2.OooO00o_2) emitter).ʻ(e);
        }
    }


    /**
     * Emits a FileImageLoader only after a decode of the file yields at least one frame, and
     * otherwise fails with IllegalArgumentException.
     */
    private static final class FrameSequenceSubscriber implements o0OO00O_2<ImageTarget> {
        final TaskSource taskSource;
        final LoadCallback callback;

        @Override
        public final void subscribe(o0OOO0o_2<ImageTarget> it) throws Exception {
            final File file = (File) taskSource.result;
            boolean isFile = file.exists();
            if (isFile) {
                isFile = file.isFile();
            }

            // The file is only accepted when it decodes to at least one frame
            boolean hasFrames = false;
            if (isFile) {
                FileInputStream inputStream = null;
                FrameSequence frameSequence = null;

                // Failures at every step are swallowed, and each one leaves hasFrames false.
                try {
                    inputStream = new FileInputStream(file);
                } catch (Exception e1) {

                }
                try {
                    frameSequence = FrameSequence.decodeStream(inputStream);
                } catch (Exception e1) {

                }

                if (frameSequence != null) {
                    int frameCount = 0;
                    try {
                        frameCount = frameSequence.getFrameCount();
                    } catch (Throwable e1) {

                    }
                    if (frameCount > 0) {
                        hasFrames = true;
                    }
                }
                // The stream is closed whether or not decoding worked.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {

                    }
                }

            }

            if (hasFrames) {
                ((o000OO_2.OooO00o_2) it).ʼ(new FileImageLoader((File) taskSource.result, callback));
            }else {
                IllegalArgumentException e2 = new IllegalArgumentException();
                ((o000OO_2.OooO00o_2) it).ʻ(e2);
            }
        }

        FrameSequenceSubscriber(TaskSource taskSource, LoadCallback callback1) {
            this.taskSource = taskSource;
            this.callback = callback1;
        }
    }
}
