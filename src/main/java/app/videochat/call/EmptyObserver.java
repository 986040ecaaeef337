package app.videochat.call;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * An {@link CompletableObserver} that does nothing with
 * the event signals.
 */
public final class EmptyObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Errors are dropped silently, so startCall callers get no failure signal.
     */
    @Override
    public void onError(Throwable e) {

    }
}
