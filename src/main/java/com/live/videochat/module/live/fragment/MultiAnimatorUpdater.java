/*
 * Animator update listener that sends each frame to one of three targets, chosen by the type code
 * given with the target.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;

public final class MultiAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Type 0 puts an Integer value on a ConnectingFragment's progress bar, type 1 a Float
        // alpha on a View, and any other type goes to a BasicButtonLayout; a target of the wrong
        // class throws.
        switch (type) {
            case 0: {
                final ConnectingFragment fragment = (ConnectingFragment) target;
                final int value = (Integer) animator.getAnimatedValue();
                fragment.binding.progressBar.setProgress(value);
                return;
            }
            case 1:
                ((View) target).setAlpha((float) animator.getAnimatedValue());
                return;
            default:
                BasicButtonLayout.callUpdateDownColor((BasicButtonLayout) target, animator);
        }
    }

    public MultiAnimatorUpdater(Object target,int type) {
        this.type= type;
        this.target = target;
    }
}
