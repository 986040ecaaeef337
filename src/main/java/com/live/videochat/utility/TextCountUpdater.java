/*
 * Shows a float animated value in a TextView as a whole number.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextCountUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextCountUpdater(TextView textView) {
        this.textView = textView;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float)animator.getAnimatedValue();
        // The cast to long truncates toward zero, so 41.9 shows as 41.
        this.textView.setText(String.valueOf((long)value));
    }
}
