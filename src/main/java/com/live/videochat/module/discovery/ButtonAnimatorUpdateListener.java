/*
 * Relays each ValueAnimator frame to a button view, and the int given at construction picks the
 * action. A value of 0 writes the animated value to a MatchButton's translationY, and any other
 * value hands the animator to BasicButtonLayout.callUpdateUpColor.
 */
package com.live.videochat.module.discovery;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;

public final class ButtonAnimatorUpdateListener implements
        ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final ViewGroup target;

    public ButtonAnimatorUpdateListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.target = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                // As MatchButton.setHide's first update listener (nothing builds type 0 now).
                ((MatchButton) this.target).translationY = (float) valueAnimator.getAnimatedValue();
                return;
            default:
                // The target is cast without a check, so any non-zero type needs a
                // BasicButtonLayout target.
                BasicButtonLayout.callUpdateUpColor((BasicButtonLayout) this.target,
                        valueAnimator);
                return;
        }
    }
}
