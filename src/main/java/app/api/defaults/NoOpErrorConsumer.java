package app.api.defaults;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Swallows every error it receives, with nothing logged or rethrown.
 */
public class NoOpErrorConsumer implements OooO0o_2<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
