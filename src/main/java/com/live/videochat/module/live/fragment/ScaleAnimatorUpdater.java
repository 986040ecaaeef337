package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;

/**
 * Moves and scales both avatars on each frame. The right avatar stays offset pixels to the right
 * of the left one.
 */
public final class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final MatchingDialogFragment owner;
    public final int offset;
    public final int span;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float _float = (float) valueAnimator.getAnimatedValue();
        this.owner.leftAvatar.setX(_float);

        this.owner.rightAvatar.setX(offset + _float);
        // The left scale is 1 at the start value (span) and shrinks as the value falls. A span of
        // 0 would divide by zero.
        float p = _float / span * 1f;

        owner.leftAvatar.setScaleX(p);
        owner.leftAvatar.setScaleY(p);

        // This reaches 1 at the end value span - offset. With span 100 and offset 50, it is
        // 100/150 ≈ 0.67 at the start and 150/150 = 1 at the end.
        float p2 = (span * 2 - _float) / (span + offset);
        owner.rightAvatar.setScaleX(p2);
        owner.rightAvatar.setScaleY(p2);
    }

    public ScaleAnimatorUpdater(MatchingDialogFragment matchingDialogFragment, int i, int i2) {
        this.owner = matchingDialogFragment;
        this.offset = i;
        this.span = i2;
    }
}
