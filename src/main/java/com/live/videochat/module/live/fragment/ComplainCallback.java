/*
 * Handles the complaint submission result for a ComplainDialog. On failure the dialog becomes
 * usable again. On success the dialog closes by one of three paths: after a prize draw loads, at
 * once for complaint type 3, or after a two-second slide animation.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.util.DrawActivityManager;
import com.live.videochat.utility.DeviceUtils;

import app.account.SessionManager;

public final class ComplainCallback implements ApiCallback<VCProto.ComplainResponse> {
    public final ComplainDialog dialog;

    public ComplainCallback(ComplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFail(String message) {
        // Re-enables the submit button that ComplainClickListener disabled, so the user can try
        // again.
        ComplainDialog.reportResult(dialog, false);
        dialog.hideLoading();
        dialog.setSubmitEnabled(true);
        Toast.makeText(App.instance, R.string.submit_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(VCProto.ComplainResponse object) {
        ComplainDialog.reportResult(dialog, true);
        // The loading indicator stays visible here, and DrawPrizeCallback hides it and closes the
        // dialog once the draw is ready.
        if (object.hasDrawPrize) {
            DrawActivityManager.getInstance().loadDrawActivity(new DrawPrizeCallback(this));
            Toast.makeText(App.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
        } else {
            dialog.hideLoading();
            if (dialog.complainType == 3) {
                Toast.makeText(App.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
                dialog.trackClose("submit");
                dialog.finish();
            } else {
                // Other complaint types refresh account info, then animate animView.
                // SubmitSuccessListener closes the dialog when the animation ends.
                SessionManager.getInstance().refreshAccountInfo(null);
                // slide the view from the bottom of the screen to its middle, then close
                dialog.binding.animView.setVisibility(View.VISIBLE);
                // The slide starts 30 dp above the bottom of the screen and ends at half the
                // screen height. SlideUpdateListener uses the same startY to compute its scale.
                float startY = DeviceUtils.getScreenHeight()
                        - DeviceUtils.dpToPx(App.instance, 30);
                ValueAnimator animator = ValueAnimator.ofFloat(startY, DeviceUtils.getScreenHeight() / 2);
                animator.setInterpolator(new DecelerateInterpolator(3.0F));
                animator.addUpdateListener(new SlideUpdateListener(dialog, startY));
                animator.addListener(new SubmitSuccessListener(dialog));
                animator.setDuration(2000L);
                animator.start();
            }
        }
    }
}
