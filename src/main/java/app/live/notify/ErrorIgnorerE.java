package app.live.notify;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Error consumer that casts its argument to Throwable and discards it.
 */
public final class ErrorIgnorerE implements OooO0o_2 {
    public static final ErrorIgnorerE INSTANCE = new ErrorIgnorerE();

    private ErrorIgnorerE() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
