/*
 * Per-tick check for the rating prompt, run for each value a timed source emits. It reads the
 * shared RateManager state and checks three things: enough time has passed since lastCheckTime,
 * the session is not an anchor, and the current activity is alive and not one of the listed
 * screens. It then starts RatingActivity, unless isSight() is true, and disposes the manager's
 * stored subscription.
 */
package com.live.videochat.module.dialog;

import android.content.Intent;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.VideoActivity;
import com.live.videochat.utility.UIHelper;

import java.lang.ref.WeakReference;

import functions.ResultConsumer;

import app.account.SessionManager;

import app.config.AppConfig;

public final class RatingCheckConsumer implements ResultConsumer<Long> {
    public final RateManager manager;
    /**
     * Supplies delayTime in seconds, fixed at construction.
     */
    public final VCProto.RatingInfo ratingInfo;

    public RatingCheckConsumer(VCProto.RatingInfo ratingInfo) {
        manager = RateManager.SingletonHolder.instance;
        this.ratingInfo = ratingInfo;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        WeakReference<VideoChatActivity> ref = manager.activityRef;
        // A missing or cleared reference gives null here.
        VideoChatActivity activity = ref != null ? ref.get() : null;
        long now = System.currentTimeMillis();
        // Example: with delayTime 30, the check passes once now is at least 30000 ms away from
        // lastCheckTime. Math.abs accepts a distance in either direction.
        if (Math.abs(now - manager.lastCheckTime) >= ratingInfo.delayTime * 1000 &&
                !manager.rateShown && !SessionManager.isAnchorLoggedIn() &&
                UIHelper.isActivityAlive(activity) &&
                !(activity instanceof LoginActivity) &&
                !(activity instanceof LiveActivity) &&
                !(activity instanceof MessageChatActivity) &&
                !(activity instanceof VideoActivity) &&
                !(activity instanceof DisplayPictureActivity) &&
                !(activity instanceof VideoPhotoActivity)) {
            // When isSight() is true, nothing is shown, but the subscription is still disposed
            // below, so the check ends without a prompt.
            if (!SessionManager.isSight()) {
                // rateShown and rate_showed are set the same way as in RateManager.tryShowRate, so
                // whichever path fires first blocks the other.
                manager.rateShown = true;
                AppConfig.getInstance().saveBoolean("rate_showed", true);
                Intent intent = new Intent(activity, RatingActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
            UIHelper.dispose(manager.disposable);
        }
    }
}
