/*
 * Takes the server time from a main info response as the owner's maximum date in milliseconds,
 * keeping the previous value when the response is null or its status is -1.
 */
package app.profile.edit;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

public final class ServerTimeCallback implements ResultCallback {
    public final ProfileEditFragment owner;

    public ServerTimeCallback(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        VCProto.MainInfoResponse resp = (VCProto.MainInfoResponse) result;
        if (resp != null && resp.status != -1) {
            owner.maxDateMillis = resp.serverTime;
        }
    }
}
