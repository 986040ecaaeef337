package app.animation.source;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import request.RequestHelper;

import app.animation.frame.FrameAnimator;

import app.svga.FrameSize;
import app.svga.FrameTicker;
import app.svga.RankItem;
import app.svga.ViewHolderCreator;

import reactive.SourceEmitter;
import reactive.SubscribeSource;

import observable.SourceObservable;

/**
 * Parses the file with RankItem and emits either one FrameAnimator or an error.
 */
public final class FileAnimationSource implements SubscribeSource<FrameAnimator> {

    /**
     * Bridges the parser's callbacks to the emitter.
     */
    private static final class SourceSubscriber implements RankItem.ParseCallback {

        private final SourceEmitter<FrameAnimator> emitter;

        private SourceSubscriber(SourceEmitter<FrameAnimator> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(FrameSize frameSize) {
            // Each parse result gets its own drawable and ticker.
            ViewHolderCreator drawable = new ViewHolderCreator(frameSize, new FrameTicker());
            FrameAnimator animator = new FrameAnimator(drawable, frameSize);
            ((SourceObservable.Emitter) emitter).onNext(animator);
        }

        @Override
        public void onError() {
            ((SourceObservable.Emitter) emitter).onError(new IllegalArgumentException());
        }
    }

    public final File file;

    public final Context context;

    public FileAnimationSource(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    @Override
    public void subscribe(SourceEmitter<FrameAnimator> emitter) {

        // Open and parse errors become IllegalArgumentException, the same type the parser's own
        // failure uses.
        try {
            FileInputStream inputStream = new FileInputStream(file);
            RankItem parser = new RankItem(context);

            // The parser receives a cache key derived from the file.
            String cacheKey = RequestHelper.cacheKey(file);
            SourceSubscriber subscriber = new SourceSubscriber(emitter);
            parser.parse(inputStream, cacheKey, subscriber, true);
        } catch (Exception e) {
            ((SourceObservable.Emitter) emitter).onError(new IllegalArgumentException());
        }
    }
}
