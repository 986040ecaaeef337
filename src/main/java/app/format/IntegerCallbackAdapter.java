/*
 * Adapts ResultCallback to ValueConsumer: each accepted value is cast to Integer and passed on, or
 * skipped when no callback was given. Values must be Integer or null, or the cast throws.
 */
package app.format;

import com.live.videochat.utility.ResultCallback;

import reactive.functions.ValueConsumer;

public final class IntegerCallbackAdapter implements ValueConsumer {
    public final ResultCallback callback;

    public IntegerCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) throws Exception {
        Integer result = (Integer) value;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
