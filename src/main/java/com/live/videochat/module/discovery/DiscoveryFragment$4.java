/*
 * Broadcast receiver that asks the held HotAnchorFragment to refresh through onExtraHook when an
 * intent with the discovery-refresh action arrives; intents with any other action are ignored.
 */
package com.live.videochat.module.discovery;

import app.match.ui.HotAnchorFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class DiscoveryFragment$4 extends BroadcastReceiver {
    public final HotAnchorFragment discoveryFragment;

    public DiscoveryFragment$4(HotAnchorFragment discoveryFragment) {
        this.discoveryFragment = discoveryFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals accepts a null action, so an intent with no action simply falls
        // through.
        if (TextUtils.equals(intent.getAction(), "com.live.videochat.india.ACTION_REFRESH_DISCOVERY")) {
            this.discoveryFragment.onExtraHook();
        }
    }
}
