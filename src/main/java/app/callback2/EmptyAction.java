package app.callback2;

import android.util.Log;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * No-op action for callers that require an action but need nothing done; also the shared no-op
 * result and error handlers.
 */
public class EmptyAction implements Action {

    public static final EmptyAction INSTANCE = new EmptyAction();
    public static final Action EMPTY = INSTANCE;
    public static final Action EMPTY_ACTION = INSTANCE;
    public static final Action COMPLETE_ACTION = INSTANCE;
    public static final Action onComplete = INSTANCE;

    /** Takes a result and does nothing with it. */
    public static final Consumer<Object> EMPTY_CONSUMER = value -> {
    };
    public static final Consumer<Object> IGNORE_RESULT = EMPTY_CONSUMER;

    /** Takes an error and only logs it. */
    public static final Consumer<Object> ERROR_CONSUMER = error -> Log.w("EmptyAction", "ignored error",
            error instanceof Throwable ? (Throwable) error : null);
    public static final Consumer<Object> ERROR_ACTION = ERROR_CONSUMER;
    public static final Consumer<Object> IGNORE_ERROR = ERROR_CONSUMER;
    public static final Consumer<Object> onError = ERROR_CONSUMER;

    @Override
    public void run() throws Exception {

    }
}
