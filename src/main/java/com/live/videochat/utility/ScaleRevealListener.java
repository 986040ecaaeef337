/*
 * Scales the avatar view evenly from a float animator and makes it visible on the first frame if
 * it was hidden. Each frame also scrolls the scroll view 10 pixels toward its top, so the scroll
 * distance depends on the frame count, not on the animated value.
 */
package com.live.videochat.utility;

import android.view.View;
import android.animation.ValueAnimator;

import app.databinding.VideoProfileBinding2;

public final class ScaleRevealListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoProfileBinding2 holder;

    public ScaleRevealListener(VideoProfileBinding2 holder) {
        this.holder = holder;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        if (this.holder.avatarView.getVisibility() != 0) {
            this.holder.avatarView.setVisibility(View.VISIBLE);
        }

        float value = (Float)animator.getAnimatedValue();
        this.holder.avatarView.setScaleX(value);
        this.holder.avatarView.setScaleY(value);
        this.holder.scrollView.scrollBy(0, -10);
    }
}
