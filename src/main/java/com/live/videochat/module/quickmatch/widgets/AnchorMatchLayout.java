/*
 * A pressable layout that, once a release animation ends, pulses its own size between full and 90%
 * scale in an endless loop. It cancels the pulse when a new press starts, when a release animation
 * runs, when the view leaves the window, or when reset is called. The pulse is kept in
 * autoScaleAnim so that each of these paths can reach and cancel it.
 */
package com.live.videochat.module.quickmatch.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class AnchorMatchLayout extends BasicButtonLayout {

    /**
     * Holds the latest pulse set. It stays null until startAutoScaleAnim first builds one, so
     * every use checks for null first.
     */
    public Animator autoScaleAnim;

    public AnchorMatchLayout(Context context) {
        super(context);
    }

    public AnchorMatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorMatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startActionDownAnimation() {
        // isStarted is also true during the 200 ms start delay, so a pulse that has not begun
        // moving is still cancelled before the press animation.
        if (null != autoScaleAnim && autoScaleAnim.isStarted()) {
            autoScaleAnim.cancel();
        }
        super.startActionDownAnimation();
    }

    @Override
    public void startActionUpAnimation(final boolean doClick) {
        if (null != autoScaleAnim && autoScaleAnim.isRunning()) {
            autoScaleAnim.cancel();
        }
        super.startActionUpAnimation(doClick);
    }

    @Override
    public void onActionUpEnd() {
        if (null != autoScaleAnim && autoScaleAnim.isRunning()) {
            autoScaleAnim.cancel();
        }
        startAutoScaleAnim();
    }

    public void startAutoScaleAnim() {
        // Skips starting while the inherited prevAnim is running or a touch is in progress, which
        // leaves autoScaleAnim unchanged.
        if ((null != prevAnim && prevAnim.isRunning()) || isInTouch) {
            return;
        }
        final ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX",
                new float[]{1f, 0.9f, 1f});
        scaleXAnim.setRepeatMode(ValueAnimator.RESTART);
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
        final ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY",
                new float[]{1f, 0.9f, 1f});
        scaleYAnim.setRepeatMode(ValueAnimator.RESTART);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnim, scaleYAnim);
        // The duration applies to both children: each scales 1 → 0.9 → 1 over 3000 ms, reaching
        // its smallest size at 1500 ms. Because the children repeat without end, the set never
        // finishes on its own.
        set.setDuration(3000);
        set.setStartDelay(200);
        set.start();
        autoScaleAnim = set;
    }

    public void stopAutoScaleAnim() {
        if (null != autoScaleAnim && autoScaleAnim.isRunning()) {
            autoScaleAnim.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != autoScaleAnim && autoScaleAnim.isStarted()) {
            autoScaleAnim.cancel();
        }
    }

    public void reset() {
        if (null != autoScaleAnim && autoScaleAnim.isRunning()) {
            autoScaleAnim.cancel();
        }
        // Cancelling leaves the scale wherever it stopped, such as 0.95 partway through a pulse,
        // so full size is set back explicitly.
        setScaleX(1f);
        setScaleY(1f);
    }

}
