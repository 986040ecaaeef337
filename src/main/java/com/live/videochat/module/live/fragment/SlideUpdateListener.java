/*
 * Moves and enlarges the complaint dialog's animView as the slide animation runs.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;

public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ComplainDialog dialog;
    public final float startY;

    public SlideUpdateListener(ComplainDialog dialog, float startY) {
        this.dialog = dialog;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float curY = (float) animation.getAnimatedValue();
        dialog.binding.animView.setY(curY);
        // The scale grows from 1 at startY. For example, with startY 1910 and curY 1000, percent
        // is about 0.476 and the scale is about 4.81.
        float percent = (startY - curY) / startY;
        float scale = percent * 8 + 1;
        dialog.binding.animView.setScaleX(scale);
        dialog.binding.animView.setScaleY(scale);
    }
}
