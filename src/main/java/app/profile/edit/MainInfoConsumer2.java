/*
 * Receives the main-info response and copies its server time into the fragment. A null response or
 * a status of -1 leaves the stored server time unchanged.
 */
package app.profile.edit;

import app.util.ValueCallback2;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class MainInfoConsumer2 implements ValueCallback2<VCProto.MainInfoResponse> {

    public final ChatMessage chatMessage;

    public MainInfoConsumer2(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void onValue(VCProto.MainInfoResponse t) {
        if (t != null) {
            if (t.status != -1) {
                this.chatMessage.serverTime = t.serverTime;
            }
        }
    }
}
