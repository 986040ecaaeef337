/*
 * Moves the avatar view to an absolute Y position from each float animated value; setY sets the
 * position itself, not an offset from the layout position.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;

import app.databinding.VideoProfileBinding2;

public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoProfileBinding2 holder;

    public TranslationYUpdater(VideoProfileBinding2 holder) {
        this.holder = holder;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float)animator.getAnimatedValue();
        this.holder.avatarView.setY(value);
    }
}
