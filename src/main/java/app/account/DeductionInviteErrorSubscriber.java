/*
 * Error consumer for the deduction-invite request: it builds a string from the error and reads the
 * error's message, with no other effect on the account.
 */
package app.account;

import app.api.defaults.NoOpErrorConsumer;

public class DeductionInviteErrorSubscriber extends NoOpErrorConsumer {

    public DeductionInviteErrorSubscriber(AccountManager accountManager) {

    }

    @Override
    public void accept(Throwable t) {
        String s = "requestDeductionInvite-->onError:" + t;
        if (s != null) {
            t.getMessage();
        }
    }
}
