/*
 * ColorAnimator uses this as its evaluator to turn an animation fraction into a packed int color.
 */
package app.quickmatch.anim;

import android.animation.TypeEvaluator;

/**
 * Interpolates each ARGB channel of two packed colors separately.
 */
public class ColorEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >>  8) & 0xff;
        int startB =  startInt        & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >>  8) & 0xff;
        int endB =  endInt        & 0xff;

        // Each channel is start plus the truncated fraction of the difference. For example, from
        // 0xFF000000 to 0xFFFFFFFF at 0.5: alpha stays 255 and each color gives 0 + (int)127.5 =
        // 127, so the result is 0xFF7F7F7F.
        return (startA + (int)(fraction * (endA - startA))) << 24
                | (startR + (int)(fraction * (endR - startR))) << 16
                | (startG + (int)(fraction * (endG - startG))) << 8
                | (startB + (int)(fraction * (endB - startB)));
    }

    /**
     * The evaluator keeps no state, so one shared instance serves every animator.
     */
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();
}
