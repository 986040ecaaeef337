/*
 * A Completable observer that ignores its message argument and does nothing on subscribe, error or
 * completion, so errors sent to it are discarded.
 */
package app.chat.message.model;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class MessageObserver implements CompletableObserver {

    public MessageObserver(BaseMessage message){
        // do nothing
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
