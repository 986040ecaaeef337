/*
 * Error consumer for the say-hi reward request; it only reads the throwable's localized message.
 */
package app.greeting;

import io.reactivex.functions.Consumer;

public final class RewardErrorConsumer implements Consumer {

    @Override
    public final void accept(Object err) throws Exception {
        Throwable data = (Throwable) err;
        data.getLocalizedMessage();
    }
}
