/*
 * Copies a float animated value to both the X and the Y scale of one view, so the view grows or
 * shrinks evenly.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleUpdater(View view) {
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float)animator.getAnimatedValue();
        this.view.setScaleX(value);
        this.view.setScaleY(value);
    }
}
