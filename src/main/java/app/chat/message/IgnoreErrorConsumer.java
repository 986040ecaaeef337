package app.chat.message;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Error consumer that ignores every error it receives.
 */
public final class IgnoreErrorConsumer implements OooO0o_2<Throwable> {

    private IgnoreErrorConsumer() {
    }

    /**
     * Single shared instance. The private constructor prevents creating others.
     */
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {

    }
}
