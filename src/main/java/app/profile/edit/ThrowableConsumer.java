/*
 * Error consumer that discards every throwable it receives.
 */
package app.profile.edit;

import functions.ResultConsumer;

public final class ThrowableConsumer implements ResultConsumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
    }
}
