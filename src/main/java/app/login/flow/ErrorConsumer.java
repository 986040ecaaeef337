package app.login.flow;

import io.reactivex.functions.Consumer;

/** Error handler that ignores the error. */
public final class ErrorConsumer implements Consumer {

    /**
     * Lets a failed user refresh after login be dropped silently.
     */
    @Override
    public void accept(Object error) throws Exception {
    }
}
