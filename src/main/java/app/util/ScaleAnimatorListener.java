/*
 * Animator update listener that applies the current animated value as both the horizontal and
 * vertical scale of one view.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleAnimatorListener(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an int animator fails this cast.
        Float ratio = (Float) animation.getAnimatedValue();
        view.setScaleX(ratio);
        view.setScaleY(ratio);
    }
}
