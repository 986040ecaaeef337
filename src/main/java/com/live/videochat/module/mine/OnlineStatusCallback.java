/*
 * Fills the online-status row of the user detail page from a multi-status response. It scans the
 * returned entries for the one whose jid matches the fragment's jid. It shows the row, then sets a
 * colored dot, a text color and a label for that entry's status.
 */
package com.live.videochat.module.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import chat.status.PresenceText;

public final class OnlineStatusCallback implements ApiCallback {
    public final UserDetailFragment fragment;
    @Override
    public final void onSuccess(Object data) {
        VCProto.OnlineStatusInfo[] onlineStatusInfo = ((VCProto.GetMultiOnlineStatusResponse) data).onlineStatusInfo;
        // A null array changes nothing, so the row keeps its earlier visibility.
        if (onlineStatusInfo != null) {
            for (VCProto.OnlineStatusInfo itemOnlineStatus:onlineStatusInfo){
                // Null entries and entries for other jids are skipped.
                if (itemOnlineStatus!=null&& TextUtils.equals(fragment.jid, itemOnlineStatus.jid)){
                    // The row is made visible before the switch. A status outside 0 to 2 shows the
                    // row with whatever dot and text it already had.
                    fragment.binding.linearTwo.setVisibility(View.VISIBLE);
                    // 0: offline, 1: online, 2: busy
                    switch (itemOnlineStatus.onlineStatus) {
                        case 0: {
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_gray).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#CECDC7"));
                            // Offline users get a last-seen text built from offlineTime instead of
                            // a fixed string.
                            fragment.binding.titleTwo.setText(PresenceText.formatLastSeen(itemOnlineStatus.offlineTime));
                            break;
                        }
                        case 1: {
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_green).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#50E3C2"));
                            fragment.binding.titleTwo.setText(App.instance.getResources().getString(R.string.status_online));
                            break;
                        }
                        case 2: {
                            Glide.with(fragment.binding.imageOne).load(R.drawable.dot_red).into(fragment.binding.imageOne);
                            fragment.binding.titleTwo.setTextColor(Color.parseColor("#F54A6F"));
                            fragment.binding.titleTwo.setText(App.instance.getResources().getString(R.string.status_busy));
                            break;
                        }
                    }
                    // Only the first matching entry is applied.
                    break;
                }
            }
        }
    }
    /**
     * A failed request leaves the row untouched.
     */
    @Override
    public final void onFail(String error) {
    }
    public OnlineStatusCallback(UserDetailFragment fragment) {
        this.fragment = fragment;
    }
}
