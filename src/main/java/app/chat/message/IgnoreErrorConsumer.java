package app.chat.message;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that ignores every error it receives.
 */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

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
