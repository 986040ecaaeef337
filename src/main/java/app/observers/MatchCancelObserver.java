package app.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the server's answer to a match cancel ("exit match"). The local match state is reset
 * by the caller either way, so the answer is only logged.
 */
public class MatchCancelObserver implements Observer<Object> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        String message = "match cancel result " + result;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
