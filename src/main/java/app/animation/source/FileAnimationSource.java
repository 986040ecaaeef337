/*
 * Bridges SVGAParser's callback-style parsing into an RxJava Single. subscribe opens the file and
 * starts parsing under a cache key derived from the file. The nested SourceSubscriber then
 * completes the emitter. On success it wraps the parsed entity in an SVGADrawable with an empty
 * SVGADynamicEntity, inside a FrameAnimator.
 */
package app.animation.source;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import request.RequestHelper;

import app.animation.frame.FrameAnimator;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


/**
 * Parses the file with SVGAParser and emits either one FrameAnimator or an error.
 */
public final class FileAnimationSource implements SingleOnSubscribe<FrameAnimator> {

    /**
     * Carries the emitter into the parser's completion callback, so the parse result resolves the
     * Single that was subscribed.
     */
    private static final class SourceSubscriber implements SVGAParser.ParseCompletion {

        private final SingleEmitter<FrameAnimator> emitter;

        private SourceSubscriber(SingleEmitter<FrameAnimator> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onComplete(SVGAVideoEntity frameSize) {
            SVGADrawable drawable = new SVGADrawable(frameSize, new SVGADynamicEntity());
            FrameAnimator animator = new FrameAnimator(drawable, frameSize);
            emitter.onSuccess(animator);
        }

        @Override
        public void onError() {
            emitter.onError(new IllegalArgumentException());
        }
    }

    public final File file;

    public final Context context;

    public FileAnimationSource(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<FrameAnimator> emitter) {

        try {
            FileInputStream inputStream = new FileInputStream(file);
            SVGAParser parser = new SVGAParser(context);

            String cacheKey = RequestHelper.cacheKey(file);
            SourceSubscriber subscriber = new SourceSubscriber(emitter);
            parser.parse(inputStream, cacheKey, subscriber, true);
        } catch (Exception e) {
            // Setup failures, such as a missing file or a parser construction error, end the same
            // way as parse errors: an IllegalArgumentException with no cause.
            emitter.onError(new IllegalArgumentException());
        }
    }
}
