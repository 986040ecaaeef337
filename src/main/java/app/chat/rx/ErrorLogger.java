/*
 * Error consumer that logs a received Throwable at SEVERE level through java.util.logging, with
 * its localized message and stack trace.
 */
package app.chat.rx;

import functions.ResultConsumer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLogger implements ResultConsumer {
    @Override
    public final void accept(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
        // A null argument is skipped.
        if (throwable != null) {
            Logger.getLogger(ErrorLogger.class.getName()).log(Level.SEVERE, throwable.getLocalizedMessage(), throwable);
        }

    }
}
