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

    public final Single<ImageTarget> loadAnimated(final TaskSource source, final LoadCallback callback) throws HttpException {
        // A value that is not an ImageType fails this cast with ClassCastException instead of
        // reaching the default branch.
        switch ((ImageType) source.waiters) {
            case WEBP:
                SingleOnSubscribe<ImageTarget> subscriber = new FrameSequenceSubscriber(source, callback);
                return Single.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            case SVGA:
                final File file = (File) source.result;
                final Context context = this.context;
                final Single<FrameAnimator> animatorSource;
                // A missing path or a non-regular file yields an empty FrameAnimator rather than
                // an error.
                if (!file.exists()) {
                    animatorSource = Single.just(new FrameAnimator(null, null));
                } else if (!file.isFile()) {
                    animatorSource = Single.just(new FrameAnimator(null, null));
                } else {
                    final FileAnimationSource fileAnimationSource = new FileAnimationSource(file, context);
                    animatorSource = Single.create(fileAnimationSource);
                }
                final ResultMapper resultMapper = new ResultMapper(callback);
                return animatorSource.map(resultMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Any other type always ends in IllegalArgumentException.
            default:
                ErrorSubscriber errorSubscriber = new ErrorSubscriber();
                return Single.create(errorSubscriber);
        }
    }

    /**
     * Wraps each decoded FrameAnimator in a CachedImageLoader that carries the caller's callback.
     */
    private static final class ResultMapper implements Function<FrameAnimator, ImageTarget> {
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

    private static final class ErrorSubscriber implements SingleOnSubscribe<ImageTarget> {
        @Override
        public final void subscribe(SingleEmitter<ImageTarget> emitter) throws Exception {
            IllegalArgumentException e = new IllegalArgumentException();
            emitter.onError(e);
        }
    }


    /**
     * Emits a FileImageLoader only after a decode of the file yields at least one frame, and
     * otherwise fails with IllegalArgumentException.
     */
    private static final class FrameSequenceSubscriber implements SingleOnSubscribe<ImageTarget> {
        final TaskSource taskSource;
        final LoadCallback callback;

        @Override
        public final void subscribe(SingleEmitter<ImageTarget> it) throws Exception {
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
                it.onSuccess(new FileImageLoader((File) taskSource.result, callback));
            }else {
                IllegalArgumentException e2 = new IllegalArgumentException();
                it.onError(e2);
            }
        }

        FrameSequenceSubscriber(TaskSource taskSource, LoadCallback callback1) {
            this.taskSource = taskSource;
            this.callback = callback1;
        }
    }
}
