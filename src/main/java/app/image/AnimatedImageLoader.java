/*
 * Turns a TaskSource, whose waiters field holds an ImageType and whose result field holds a File,
 * into a Single that yields an ImageTarget for an ImageView. WEBP files are first checked by
 * decoding them with FrameSequence and are then wrapped in a FileImageLoader. SVGA files go
 * through FileAnimationSource to a FrameAnimator, which ResultMapper wraps in a CachedImageLoader.
 * Both paths do their work on the io scheduler and deliver on the Android main thread, and any
 * other type fails with IllegalArgumentException.
 */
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

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import app.animation.source.FileAnimationSource;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleCreate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.animation.view.CachedImageLoader;

import app.animation.file.FileImageLoader;

public final class AnimatedImageLoader {
    public Context context;

    public AnimatedImageLoader(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained by the
        // loader.
        this.context = context.getApplicationContext();
    }

    /**
     * What every successful load emits; callers pass it the ImageView the result should appear in.
     */
    public interface ImageTarget {
        void bindTo(ImageView imageView);
    }

    public final Single<ImageTarget> loadAnimated(final TaskSource source, final LoadCallback callback) throws HttpException {
        // The cast assumes waiters holds an ImageType; anything else throws ClassCastException
        // here, synchronously, not through the returned Single.
        switch ((ImageType) source.waiters) {
            case WEBP:
                return Single.create(new FrameSequenceSubscriber(source, callback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            case SVGA:
                final File file = (File) source.result;
                final Single<FrameAnimator> animatorSource;
                // A missing path or a directory does not fail the Single: it yields a
                // FrameAnimator built from two nulls, which is still mapped to a
                // CachedImageLoader.
                if (!file.exists()) {
                    animatorSource = Single.just(new FrameAnimator(null, null));
                } else if (!file.isFile()) {
                    animatorSource = Single.just(new FrameAnimator(null, null));
                } else {
                    animatorSource = Single.create(new FileAnimationSource(file, this.context));
                }
                // subscribeOn moves file reading and decoding onto the io pool; observeOn delivers
                // the mapped ImageTarget on the main thread, where views may be touched.
                return animatorSource.map(new ResultMapper(callback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:
                // Unknown types fail with IllegalArgumentException at subscribe time; no
                // schedulers are applied, so the error arrives on the subscribing thread.
                return Single.create(new ErrorSubscriber());
        }
    }

    /**
     * Adapts the SVGA path so that each FrameAnimator becomes a CachedImageLoader tied to the
     * caller's callback.
     */
    private static final class ResultMapper implements Function<FrameAnimator, ImageTarget> {
        final LoadCallback callback;
        ResultMapper(LoadCallback callback) {
            this.callback = callback;
        }

        /**
         * The narrower CachedImageLoader return type compiles only because CachedImageLoader is
         * itself an ImageTarget.
         */
        @Override
        public final CachedImageLoader apply(FrameAnimator animator) throws Exception {
            return new CachedImageLoader(animator, this.callback);
        }

    }

    private static final class ErrorSubscriber implements SingleOnSubscribe<ImageTarget> {
        @Override
        public final void subscribe(SingleEmitter<ImageTarget> emitter) throws Exception {
            emitter.onError(new IllegalArgumentException());
        }
    }


    /**
     * Emits a FileImageLoader only when the WEBP file exists, is a regular file and decodes to at
     * least one frame; every other outcome ends in IllegalArgumentException.
     */
    private static final class FrameSequenceSubscriber implements SingleOnSubscribe<ImageTarget> {
        final TaskSource taskSource;
        final LoadCallback callback;

        @Override
        public final void subscribe(SingleEmitter<ImageTarget> emitter) throws Exception {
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

                try {
                    // A failure to open is swallowed and leaves inputStream null; the decode is
                    // then attempted on null and its exceptions are swallowed too, so success
                    // needs a non-null sequence with frames.
                    inputStream = new FileInputStream(file);
                } catch (Exception e) {

                }
                try {
                    frameSequence = FrameSequence.decodeStream(inputStream);
                } catch (Exception e) {

                }

                if (frameSequence != null) {
                    int frameCount = 0;
                    try {
                        // Guarded with Throwable, so even an Error raised by the decoded sequence
                        // only counts as zero frames.
                        frameCount = frameSequence.getFrameCount();
                    } catch (Throwable e) {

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
                // The loader is built from the File and the callback; the decoded FrameSequence
                // served only as the check above and is not handed on.
                emitter.onSuccess(new FileImageLoader((File) taskSource.result, callback));
            }else {
                emitter.onError(new IllegalArgumentException());
            }
        }

        FrameSequenceSubscriber(TaskSource taskSource, LoadCallback callback) {
            this.taskSource = taskSource;
            this.callback = callback;
        }
    }
}
