/*
 * On each frame, moves the rating screen's secondIcon sideways by the animated value converted
 * through getDimenPixelSize, mirrored when hasSpecialFlag is set, fades it near the end and
 * updates the stars.
 */
package app.dialog.feedback;

import android.animation.ValueAnimator;

import app.util.DeviceUtils;

import com.live.videochat.module.dialog.RatingActivity;

public class RatingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RatingActivity activity;

    public RatingAnimationListener(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int translation = (int) valueAnimator.getAnimatedValue();
        int mul = activity.hasSpecialFlag ? -1 : 1;
        if (translation < 180) {
            activity.binding.secondIcon.setImageAlpha(255);
        } else {
            // Fully opaque below 180, then (190 - v) * 25: 180 gives 250, 185 gives 125 and 190
            // gives 0.
            activity.binding.secondIcon.setImageAlpha((190 - translation) * 25);
        }
        activity.binding.secondIcon.setTranslationX(DeviceUtils.getDimenPixelSize(translation) * mul);
        // Integer division gives one step per 45: 44 gives 0, 90 gives 2, 180 gives 4.
        activity.updateStars(translation / 45);
    }
}
