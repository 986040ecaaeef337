package app.live.main.feature.filter;

import io.reactivex.functions.Consumer;

/** Shared error consumers for Rx subscriptions. */
public final class ErrorHandlers {

    /** Ignores the error. */
    public static final Consumer<Throwable> silent = throwable -> {
    };

    /** Prints the error's stack trace. */
    public static final Consumer<Throwable> DEFAULT = Throwable::printStackTrace;

    private ErrorHandlers() {
    }
}
