/*
 * Casts its input to Throwable and takes no action, so a non-Throwable argument throws
 * ClassCastException.
 */
package app.chat.anchor;

import functions.ResultConsumer;
public final class ErrorConsumer implements ResultConsumer {
    @Override public void accept(Object o) throws Exception {
        // errors are ignored
        Throwable throwable = (Throwable) o;
    }
}
