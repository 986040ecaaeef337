/*
 * Closes the complaint dialog once the prize draw is ready and opens the lucky-draw screen.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.billing.util.DrawActivityManager;
import com.live.videochat.module.dialog.LuckDrawActivity;

public final class DrawPrizeCallback implements DrawActivityManager.DrawActivityCallback {
    public final ComplainCallback activity;

    public DrawPrizeCallback(ComplainCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawReady() {
        activity.dialog.hideLoading();
        // The draw screen starts before the dialog finishes, so it opens with the dialog still in
        // place.
        LuckDrawActivity.start(activity.dialog, "feedback", "feedback", 1);
        activity.dialog.trackClose("submit");
        activity.dialog.finish();
    }
}
