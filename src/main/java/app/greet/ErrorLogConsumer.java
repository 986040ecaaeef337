/*
 * Serves as an RxJava error handler: a non-null Throwable is logged at WARNING level under this
 * class's logger, with its message and stack trace, and null is ignored.
 */
package app.greet;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            Logger.getLogger(ErrorLogConsumer.class.getName()).log(Level.WARNING, throwable.getLocalizedMessage(), throwable);
        }
    }
}
