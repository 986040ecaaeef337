/*
 * Rx error consumer that discards the throwable and reports null to the callback, so a failure
 * reaches the receiver as an absent result. A null callback is skipped.
 */
package app.live.call.callback;

import app.util.ValueCallback2;

import io.reactivex.functions.Consumer;

public final class NullResultErrorConsumer implements Consumer<Throwable> {

    public final ValueCallback2<Object> callback;

    public NullResultErrorConsumer(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ValueCallback2 callback = this.callback;
        if (callback != null) {
            callback.onValue(null);
        }
    }
}
