package app.greeting;

import o0OOO0oO.OooOo_2;

/**
 * Expects a Throwable; a null error throws when its message is read.
 */
public final class RewardErrorConsumer implements OooOo_2 {

    @Override
    public final void accept(Object err) throws Exception {
        Throwable data = (Throwable) err;
        data.getLocalizedMessage();
    }
}
