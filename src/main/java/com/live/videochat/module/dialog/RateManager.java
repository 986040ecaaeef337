/*
 * Holds process-wide state for the rating prompt, reached through SingletonHolder.instance: the
 * activity to show it over, whether it was shown, the last check time and a subscription.
 * tryShowRate opens RateEnjoyActivity directly, while RatingCheckConsumer reads the same fields
 * for a timed check.
 */
package com.live.videochat.module.dialog;

import android.app.Activity;
import android.content.Intent;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import app.account.SessionManager;

import app.config.AppConfig;

public final class RateManager {
    // current activity
    public WeakReference<VideoChatActivity> activityRef;
    // rate dialog shown
    public boolean rateShown = false;
    public long lastCheckTime = 0;
    public Disposable disposable;

    public static final class SingletonHolder {
        public static RateManager instance = new RateManager();
    }

    public VCProto.RatingInfo getRatingInfo() {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Null when no main info is cached, which tryShowRate treats as allowing the prompt.
        return mainInfo != null ? mainInfo.ratingInfo : null;
    }

    /**
     * Once rateShown is set, later calls do nothing. A prompt needs a non-anchor user, plan 1 or
     * no rating info, and displayDays of at least 2. The shown state is also saved as rate_showed.
     */
    public void tryShowRate(Activity activity, int displayDays, String source) {
        if (!rateShown && !SessionManager.isAnchorLoggedIn() && (getRatingInfo() == null || getRatingInfo().plan == 1) &&
                displayDays > 1) {
            rateShown = true;
            AppConfig.getInstance().saveBoolean("rate_showed", true);
            Intent intent = new Intent(activity, RateEnjoyActivity.class);
            intent.putExtra("source", source);
            activity.startActivity(intent);
            // Passing 0, 0 removes the transition animation.
            activity.overridePendingTransition(0, 0);
        }
    }
}
