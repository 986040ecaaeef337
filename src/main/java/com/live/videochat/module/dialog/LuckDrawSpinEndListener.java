/*
 * When a LuckDrawActivity spin animation ends, starts a second one-second decelerating spin if a
 * draw result is present, and otherwise restores the go button background. The new animator
 * replaces the activity's rotateAnimator field.
 */
package com.live.videochat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.live.videochat.india.R;

import java.util.Objects;

public final class LuckDrawSpinEndListener extends AnimatorListenerAdapter {
    public final LuckDrawActivity activity;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Objects.toString(activity.drawResult);
        if (activity.drawResult != null) {
            // The range covers one full turn plus the result's stop angle; for example, angleStay
            // 90 gives 0 to 450 degrees, which comes to rest at the same position as 90.
            activity.rotateAnimator = ValueAnimator.ofFloat(0, 360 + activity.drawResult.angleStay);
            activity.rotateAnimator.setDuration(1000);
            activity.rotateAnimator.setInterpolator(new DecelerateInterpolator());
            activity.rotateAnimator.addUpdateListener(new AnimationUpdateListener(activity, 0));
            activity.rotateAnimator.addListener(new LuckDrawAnimatorListener(activity));
            activity.rotateAnimator.start();
        } else {
            activity.binding.tertiaryText.setBackground(activity.getResources()
                    .getDrawable(R.drawable.luck_go_btn));
        }
    }

    public LuckDrawSpinEndListener(LuckDrawActivity activity) {
        this.activity = activity;
    }
}
