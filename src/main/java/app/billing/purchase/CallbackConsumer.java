/*
 * Adapts an RxJava Consumer so every received item, whatever it is, calls the callback's onValue
 * with null; a null callback makes accept do nothing.
 */
package app.billing.purchase;

import io.reactivex.functions.Consumer;
import app.util.ValueCallback2;

/**
 * Simple consumer that calls a callback on any result
 */
public final class CallbackConsumer implements Consumer<Object> {
    public final ValueCallback2 callback;

    public CallbackConsumer(ValueCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (callback != null) {
            callback.onValue(null);
        }
    }
}
