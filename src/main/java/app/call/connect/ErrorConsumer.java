package app.call.connect;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Errors reaching this consumer are dropped; nothing is shown or logged.
 */
public class ErrorConsumer implements OooO0o_2 {
    public ErrorConsumer(BaseCallFragment fragment) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
    }
}
