/*
 * Broadcast receiver that cancels the fragment's current chat on the "com.social.rtc_next_match"
 * action. TextUtils.equals returns false for a null action, so null and any other action are
 * ignored.
 */
package com.live.videochat.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class MatchLiveFragment$3 extends BroadcastReceiver {
    
    public final MatchLiveFragment fragment;

    public MatchLiveFragment$3(MatchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.social.rtc_next_match", intent.getAction())) {
            fragment.onChatCancel();
        }
    }
}
