/*
 * Subscribes each incoming Observable to a new RewardSmsObserver whose phone number is the stored
 * payload. The reward request therefore fires when that Observable completes.
 */
package app.message.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class TextPayloadDispatcher implements Consumer {
    public final String payload;

    public TextPayloadDispatcher(String payload) {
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
