/*
 * Singleton error consumer, shared through INSTANCE, that casts the incoming value to Throwable
 * and discards it silently.
 */
package app.live.notify;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerF implements Consumer {
    public static final ErrorIgnorerF INSTANCE = new ErrorIgnorerF();

    private ErrorIgnorerF() {
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
