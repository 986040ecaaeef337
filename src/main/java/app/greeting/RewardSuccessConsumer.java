/*
 * Success consumer for the say-hi reward request; it casts the value to RewardSMSUserResponse and
 * reads its status.
 */
package app.greeting;

import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

public final class RewardSuccessConsumer implements Consumer {

    @Override
    public final void accept(Object response) throws Exception {
        VCProto.RewardSMSUserResponse data = (VCProto.RewardSMSUserResponse) response;
        int status = data.status;
    }
}
