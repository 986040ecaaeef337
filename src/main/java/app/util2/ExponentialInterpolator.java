/*
 * Maps animation progress from 0 to 1 onto a curve that rises fast and then levels off, scaled so
 * that 0 gives 0 and 1 gives 1; an input of 0.5 gives about 0.969.
 */
package app.util2;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {
    public static final float normalizer;
    public static final float offset;

    static {
        // The curve ends just under 1 at input 1, so normalizer stretches it up to 1, and offset
        // absorbs the float rounding left over.
        normalizer = 1.0f / exponentialCurve(1.0f);
        offset = 1.0f - exponentialCurve(1.0f) * normalizer;
    }

    @Override
    public float getInterpolation(float f) {
        f = exponentialCurve(f) * normalizer;
        if (f > 0.0f) {
            return offset + f;
        }
        return f;
    }

    public static float exponentialCurve(float x) {
        x *= 8.0f;
        // Inputs below 0.125 use x - 1 + e^-x, which equals e^-1 at x = 1, matching where the
        // exponential segment starts, so the curve is continuous.
        if (x < 1.0f) {
            return x - (1.0f - (float) Math.exp(-x));
        }
        float start = 0.36787945f;
        return (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + start;
    }
}
