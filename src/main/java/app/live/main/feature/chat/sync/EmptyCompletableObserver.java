package app.live.main.feature.chat.sync;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Subscribes to a fire-and-forget Completable; completion and errors are ignored. */
public final class EmptyCompletableObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
