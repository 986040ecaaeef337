/*
 * Throwable consumer for the deduction-invite error path; accept builds a tagged text and reads
 * the error's message.
 */
package app.account;

import app.callback2.ThrowableConsumer;

public final class DeductionErrorHandler extends ThrowableConsumer {
    @Override
    public final void accept(Throwable e) throws Exception {
        if (("requestDeductionInvite-->onError:" + e) != null) {
            e.getMessage();
        }
    }
}
