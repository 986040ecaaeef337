/*
 * Error consumer that reads the localized message of a non-null Throwable and takes no other
 * action.
 */
package app.message.rx;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer {

    public ThrowableLogConsumer() {
    }

    @Override
    public void accept(Object value) throws Exception {
        Throwable error = (Throwable)(value);
        if (error != null) {
            String message = error.getLocalizedMessage();
        }
    }
}
