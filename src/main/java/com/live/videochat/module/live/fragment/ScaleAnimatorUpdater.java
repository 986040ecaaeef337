/*
 * Per frame of the matching swap animation, moves both avatars and scales them so the left shrinks
 * as the right grows.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;

public final class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MatchingDialogFragment owner;
    public final int offset;
    public final int span;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float value = (float) valueAnimator.getAnimatedValue();
        this.owner.leftAvatar.setX(value);

        this.owner.rightAvatar.setX(offset + value);
        // Left scale goes from 1 at the start to (span - offset) / span at the end, e.g. 121 / 400
        // ≈ 0.30 with span 400 and offset 279.
        float leftScale = value / span * 1f;

        owner.leftAvatar.setScaleX(leftScale);
        owner.leftAvatar.setScaleY(leftScale);

        // Right scale grows from span / (span + offset), about 0.59 in that example, to exactly 1
        // when value reaches span - offset.
        float rightScale = (span * 2 - value) / (span + offset);
        owner.rightAvatar.setScaleX(rightScale);
        owner.rightAvatar.setScaleY(rightScale);
    }

    public ScaleAnimatorUpdater(MatchingDialogFragment owner, int offset, int span) {
        this.owner = owner;
        this.offset = offset;
        this.span = span;
    }
}
