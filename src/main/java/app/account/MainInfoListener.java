/*
 * Callback interface that is handed a MainInfoResponse through onMainInfo.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

public interface MainInfoListener {
    void onMainInfo(VCProto.MainInfoResponse response);
}
