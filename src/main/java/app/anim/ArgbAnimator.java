/*
 * Builds a plain ValueAnimator over the given int colours, blending each channel through the
 * shared ArgbEvaluator2 instance.
 */
package app.anim;

import android.animation.ValueAnimator;

public final class ArgbAnimator extends ValueAnimator {
    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(values);
        animator.setEvaluator(ArgbEvaluator2.INSTANCE);

        return animator;
    }
}
