/*
 * Singleton error consumer, shared through INSTANCE, that casts the incoming value to Throwable
 * and discards it silently.
 */
package app.live.notify;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerD implements Consumer {
    public static final ErrorIgnorerD INSTANCE = new ErrorIgnorerD();

    private ErrorIgnorerD() {
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
