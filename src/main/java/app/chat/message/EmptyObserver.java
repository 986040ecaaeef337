/*
 * A CompletableObserver that ignores subscription, completion and any error, so a Completable can
 * be run for its side effect alone.
 */
package app.chat.message;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class EmptyObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
