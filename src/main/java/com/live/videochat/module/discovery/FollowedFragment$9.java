package com.live.videochat.module.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Reloads the followed list when a follow status changes anywhere in the app (the
 * ACTION_FOLLOW_STATUS_CHANGE broadcast FollowedFragment registers it for); any other action is
 * ignored, as DiscoveryFragment$4 does for the discovery refresh.
 */
public class FollowedFragment$9 extends BroadcastReceiver {
    public final FollowedFragment fragment;

    public FollowedFragment$9(FollowedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignored once the view is gone.
        if (TextUtils.equals(intent.getAction(), "com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE")
                && fragment.binding != null) {
            fragment.binding.orv.onRefresh();
        }
    }
}
