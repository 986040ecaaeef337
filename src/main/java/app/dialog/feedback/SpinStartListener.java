/*
 * Runs when the first spin of the lucky draw ends. If no draw result has arrived yet, it restores
 * the go-button background and stops there. Otherwise it replaces the activity's rotateAnimator
 * with a second spin that lasts one second, slows down toward its end, and starts it.
 */
package app.dialog.feedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;


import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.LuckDrawActivity;

public class SpinStartListener extends AnimatorListenerAdapter {
    public final LuckDrawActivity activity;

    public SpinStartListener(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        String message = "First Anim Stop " + activity.drawResult;
        VCProto.DrawPrizeResponse result = activity.drawResult;
        if (result == null) {
            activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_btn));
            return;
        }
        // Spin on to the prize angle after the first full turn
        activity.rotateAnimator = ValueAnimator.ofFloat(0f, 360 + result.angleStay);
        activity.rotateAnimator.setDuration(1000);
        activity.rotateAnimator.setInterpolator(new DecelerateInterpolator());

        // Both listeners are attached before start, so they receive every frame and the end of
        // this second spin.
        activity.rotateAnimator.addUpdateListener(new com.live.videochat.module.dialog.AnimationUpdateListener(activity, 0));

        activity.rotateAnimator.addListener(new com.live.videochat.module.dialog.LuckDrawAnimatorListener(activity));
        activity.rotateAnimator.start();
    }
}
