package app.callback2;

import o0OOO0oO.OooOo_2;

/**
 * Consumes throwables and discards them; nothing is logged or rethrown.
 */
public class ThrowableConsumer implements OooOo_2<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
