/*
 * Starts one avatar swap animation per interval tick.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import functions.ResultConsumer;

public final class StartAnimationConsumer implements ResultConsumer {

    public final MatchingDialogFragment owner;
    public final int start;
    public final int offset;

    @Override
    public final void accept(Object value) {
        final Long baseTime = (Long) value;

        // The animator runs from start to start - offset over 500 ms with accelerate-decelerate
        // easing. It replaces the owner's animator field, while the scale updater gets the offset
        // as size and the start as span. The swap listener also gets the tick value.
        owner.animator = ValueAnimator.ofFloat(start, start - offset);
        owner.animator.addUpdateListener(new ScaleAnimatorUpdater(owner, offset, start));
        owner.animator.addListener(new SwapAnimatorListener(owner, start, offset, baseTime));
        owner.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        owner.animator.setDuration(500L);
        owner.animator.start();
    }

    public StartAnimationConsumer(MatchingDialogFragment matchingDialogFragment, int startValue, int offsetValue) {
        this.owner = matchingDialogFragment;
        this.start = startValue;
        this.offset = offsetValue;
    }
}
