/*
 * Success consumer for the deduction-invite request: it formats the received DeductionResponse
 * into a local string and does not touch the account or the session.
 */
package app.account;

import app.api.defaults.NoOpConsumer;

import com.live.videochat.module.api.protocol.nano.VCProto.DeductionResponse;

public class DeductionInviteSubscriber extends NoOpConsumer<DeductionResponse> {

    public DeductionInviteSubscriber(AccountManager accountManager) {

    }

    @Override
    public void accept(DeductionResponse message) {
        String s = "requestDeductionInvite-->onNext:" + message;
    }
}
