/*
 * Drives the rating animation frame by frame. It moves secondIcon sideways by the animated value
 * in dp, mirrored when hasSpecialFlag is set, fades it near the end and updates the stars in steps
 * of 45.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;

import com.live.videochat.utility.DeviceUtils;

public final class RatingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    public final RatingActivity activity;

    public RatingAnimatorUpdateListener(RatingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        int direction = activity.hasSpecialFlag ? -1 : 1;
        if (animatedValue < 180) {
            activity.binding.secondIcon.setImageAlpha(255);
        } else {
            // Example: 180 gives alpha 250, 185 gives 125, and 190 gives 0.
            activity.binding.secondIcon.setImageAlpha((190-animatedValue)*25);
        }
        activity.binding.secondIcon.setTranslationX(DeviceUtils.dpToPxApp(animatedValue) * direction);

        // Integer division: 90 passes 2 and 179 passes 3 to updateStars.
        activity.updateStars(animatedValue/45);
    }
}
