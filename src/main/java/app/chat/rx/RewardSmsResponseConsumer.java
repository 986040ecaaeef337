/*
 * Receives the reward SMS user response and reads its status; nothing else is done with the
 * result.
 */
package app.chat.rx;

import com.live.videochat.module.api.protocol.nano.VCProto;

import functions.ResultConsumer;

public final class RewardSmsResponseConsumer implements ResultConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        VCProto.RewardSMSUserResponse response = (VCProto.RewardSMSUserResponse) o;
        int successResult = response.status;
    }
}
