/*
 * A CompletableObserver whose callbacks all do nothing and whose constructor ignores the
 * controller it is given, so completion and errors are simply discarded.
 */
package app.match;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class EmptyMatchObserver implements CompletableObserver {
    public EmptyMatchObserver(MatchController controller) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
