/*
 * Builds a ValueAnimator over packed ARGB ints that blends each channel through ColorEvaluator.
 */
package app.quickmatch.anim;

import android.animation.ValueAnimator;

public class ColorAnimator extends ValueAnimator {
    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(values);
        animator.setEvaluator(ColorEvaluator.INSTANCE);
        return animator;
    }
}
