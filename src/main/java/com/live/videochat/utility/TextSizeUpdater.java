/*
 * Animates a TextView's text size by setting each float animated value as its size, so a 12-to-18
 * animator grows the text smoothly between those sizes.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextSizeUpdater(TextView textView) {
        this.textView = textView;
    }

    /**
     * Sizes are in sp, so they follow the user's font scale.
     */
    public final void onAnimationUpdate(ValueAnimator animator) {
        float size = (Float)animator.getAnimatedValue();
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
