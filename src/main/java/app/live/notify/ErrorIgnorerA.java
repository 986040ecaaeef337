/*
 * Singleton error consumer that casts its argument to Throwable and drops it; uploadStatus passes
 * it as its error handler.
 */
package app.live.notify;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerA implements Consumer {
    public static final ErrorIgnorerA INSTANCE = new ErrorIgnorerA();

    private ErrorIgnorerA() {
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
