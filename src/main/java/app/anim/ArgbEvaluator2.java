/*
 * Blends two packed ARGB ints channel by channel for Android value animators, through one shared
 * stateless instance.
 */
package app.anim;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator2 implements TypeEvaluator {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = (Integer) startValue;
        int end = (Integer) endValue;
        int startB = start & 0xff;
        int startG = (start >> 8) & 0xff;
        int startR = (start >> 16) & 0xff;
        int startA = (start >> 24) & 0xff;
        int endB = end & 0xff;
        int endG = (end >> 8) & 0xff;
        int endR = (end >> 16) & 0xff;
        int endA = (end >> 24) & 0xff;

        // Each channel moves start plus fraction times difference, and the cast truncates toward
        // zero: red going from 255 to 0 at fraction 0.5 gives 255 + (int) -127.5 = 128.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }
}
