/*
 * Applies an integer animated value as a TextView's text colour; it pairs with an ARGB-evaluated
 * animator, which yields packed colour ints.
 */
package com.live.videochat.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextColorUpdater(TextView textView) {
        this.textView = textView;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        int color = (Integer)animator.getAnimatedValue();
        this.textView.setTextColor(color);
    }
}
