/*
 * Shows the profile's online indicator on the user detail fragment from a multi-user status
 * response. It scans the returned entries for the one whose jid matches the fragment's, makes the
 * status row visible, then sets the dot image, text colour and label for that status. Only the
 * first match is used, and a failed request changes nothing.
 */
package app.mine.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.live.call.callback.AppUtils;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class OnlineStatusCallback implements ApiCallback {

    public final UserDetailFragment fragment;

    public OnlineStatusCallback(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.GetMultiOnlineStatusResponse response = (VCProto.GetMultiOnlineStatusResponse) o;
        VCProto.OnlineStatusInfo[] infos = response.onlineStatusInfo;
        if (infos != null) {
            for (VCProto.OnlineStatusInfo info : infos) {
                // Null entries are skipped. The row becomes visible for a matching entry even when
                // its status code falls outside the handled cases.
                if (info != null && TextUtils.equals(fragment.jid, info.jid)) {
                    fragment.binding.linearTwo.setVisibility(View.VISIBLE);
                    // 0 = offline, 1 = online, 2 = busy; any other value leaves the indicator unchanged
                    switch (info.onlineStatus) {
                        case 0:
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_gray).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#CECDC7"));
                            // The offline text is built from offlineTime by AppUtils rather than
                            // taken from a fixed string resource.
                            fragment.binding.titleTwo.setText(AppUtils.getOfflineStatusText(info.offlineTime));
                            break;
                        case 1:
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_green).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#50E3C2"));
                            // The online and busy labels come from app-wide resources through
                            // App.instance, not from the fragment's context.
                            fragment.binding.titleTwo.setText(App.instance.getResources().getString(R.string.status_online));
                            break;
                        case 2:
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_red).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#F54A6F"));
                            fragment.binding.titleTwo.setText(App.instance.getResources().getString(R.string.status_busy));
                            break;
                    }
                    // Stops after the first matching entry, so later entries with the same jid are
                    // ignored.
                    break;
                }
            }
        }
    }

    @Override
    public void onFail(String s) {
    }

}
