/*
 * Takes the main-info reply and stores the server's time as the latest selectable date on the user
 * edit screen.
 */
package app.profile.edit;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

public final class MainInfoCallback implements ResultCallback {
    public final UserEditFragment host;

    public MainInfoCallback(UserEditFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object result) {
        VCProto.MainInfoResponse response = (VCProto.MainInfoResponse) result;
        // A null reply or a status of -1 leaves maxDate as it was.
        if (response != null && response.status != -1) {
            host.maxDate = response.serverTime;
        }
    }
}
