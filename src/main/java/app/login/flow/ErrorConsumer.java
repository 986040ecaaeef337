package app.login.flow;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/** Error handler that ignores the error. */
public final class ErrorConsumer implements OooO0o_2 {

    /**
     * Lets a failed user refresh after login be dropped silently.
     */
    @Override
    public void accept(Object obj) throws Exception {
    }
}
