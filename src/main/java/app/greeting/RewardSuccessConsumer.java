package app.greeting;

import com.live.videochat.module.api.protocol.nano.VCProto;

import o0OOO0oO.OooOo_2;

/**
 * Expects a RewardSMSUserResponse; any other type throws ClassCastException.
 */
public final class RewardSuccessConsumer implements OooOo_2 {

    @Override
    public final void accept(Object response) throws Exception {
        VCProto.RewardSMSUserResponse data = (VCProto.RewardSMSUserResponse) response;
        int status = data.status;
    }
}
