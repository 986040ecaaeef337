/*
 * Drives the alpha of the binding's leftIcon from a float-valued ValueAnimator, copying each
 * animated value straight onto the view on every frame.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;

import app.databinding.VideoProfileBinding2;

public final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoProfileBinding2 holder;

    public AlphaUpdater(VideoProfileBinding2 holder) {
        this.holder = holder;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float)animator.getAnimatedValue();
        this.holder.leftIcon.setAlpha(value);
    }
}
