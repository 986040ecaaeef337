/*
 * Takes the Observable emitted upstream and subscribes a new RewardSmsObserver to it. The payload
 * is set first, so onComplete can read it.
 */
package app.message.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class TextPayloadSender implements Consumer {
    public final String payload;

    public TextPayloadSender(String payload) {
        this.payload = payload;
    }

    @Override
    public void accept(Object o) throws Exception {
        Observable observable = (Observable) o;
        RewardSmsObserver observer = new RewardSmsObserver();
        observer.phoneNumber = payload;
        observable.subscribe(observer);
    }
}
