package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Ready-made view animators.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    public static final android.animation.ArgbEvaluator ARGB_EVALUATOR = new android.animation.ArgbEvaluator();

    /** An alpha animation of the view between the values; not started. */
    public static ObjectAnimator alphaAnimator(View view, long duration, TimeInterpolator interpolator,
                                               Animator.AnimatorListener listener, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, values);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}
