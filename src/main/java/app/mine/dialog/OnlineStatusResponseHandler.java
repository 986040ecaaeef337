/*
 * Copies each followed user's online status from a multi-online-status response into the follow
 * list, then hands the list to the activity. Each returned entry is matched by JID against the
 * user entity IDs in the list. The list is delivered whether or not the response carried data.
 */
package app.mine.dialog;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.live.videochat.model.FollowListInfo;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.BaseFollowActivity;

public class OnlineStatusResponseHandler implements Consumer {
    public final BaseFollowActivity activity;
    public final FollowListInfo info;

    public OnlineStatusResponseHandler(BaseFollowActivity activity, FollowListInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void accept(Object t) throws Exception {
        VCProto.GetMultiOnlineStatusResponse resp = (VCProto.GetMultiOnlineStatusResponse) t;
        String TAG = "requestMultiOnlineStatus " + resp;
        // Entries are updated only when the status is 1 and the array is non-null.
        if (resp != null && resp.status == 1 && resp.onlineStatusInfo != null) {
            for (int i = 0; i < resp.onlineStatusInfo.length; i++) {
                VCProto.OnlineStatusInfo source = resp.onlineStatusInfo[i];
                for (VipUser target : info.getList()) {
                    if (TextUtils.equals(target.getUser().getEntityID(), source.jid)) {
                        target.setOnlineStatus(source.onlineStatus);
                        // Only the first matching user is updated for each returned entry.
                        break;
                    }
                }
            }
        }
        activity.onFollowListLoaded(info);
    }
}
