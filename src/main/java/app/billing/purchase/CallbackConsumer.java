package app.billing.purchase;

import app.api.defaults.NoOpErrorConsumer;
import app.util.ValueCallback2;

/**
 * Simple consumer that calls a callback on any result
 */
public final class CallbackConsumer extends NoOpErrorConsumer {
    public final ValueCallback2 callback;

    public CallbackConsumer(ValueCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Both the error path and the value path call onValue(null), so the callback learns only that
     * the call finished, never the result.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onValue(null);
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        if (callback != null) {
            callback.onValue(null);
        }
    }
}
