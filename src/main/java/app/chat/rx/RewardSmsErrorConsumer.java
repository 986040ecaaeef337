/*
 * Error consumer for the reward SMS request; it only reads the throwable's message.
 */
package app.chat.rx;

import functions.ResultConsumer;

public final class RewardSmsErrorConsumer implements ResultConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).getLocalizedMessage();

    }
}
