package com.live.videochat.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextSizeUpdater(TextView textView) {
        this.textView = textView;
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so sizes follow the user's font scale.
     */
    public final void onAnimationUpdate(ValueAnimator animator) {
        float size = (Float)animator.getAnimatedValue();
        this.textView.setTextSize(2, size);
    }
}
