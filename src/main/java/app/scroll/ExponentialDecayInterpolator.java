/*
 * Maps animation progress through a curve on S = 8x. The curve is linear minus exponential below S
 * = 1 and a MathUtils blend above it. It is scaled so that input 1 comes out as 1.
 */
package app.scroll;

import android.view.animation.Interpolator;

import app.message.MathUtils;

/**
 * 基于指数衰减原理的插入补间
 */
public final class ExponentialDecayInterpolator implements Interpolator {

    public static final float NORMALIZER = 1f / exponentialCurve(1);
    /**
     * NORMALIZER times exponentialCurve(1) is 1, so OFFSET is zero up to float rounding. Adding it
     * only to positive results keeps input 0 at output 0.
     */
    public static final float OFFSET = 1f - exponentialCurve(1) * NORMALIZER;

    /**
     * @param x 插值x
     */
    public static float exponentialCurve(float x) {
        // Below S = 1 the result is S - (1 - e^-S). For example, x = 0.0625 gives S = 0.5 and a
        // result of about 0.5 - 0.3935 = 0.1065.
        float S = x * 8f;
        if (S < 1f)
            return S - (1f - (float) Math.exp(-S));
        else
            return MathUtils.blend(1f, (float) Math.exp(1f - S), 0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float x) {
        float S = NORMALIZER * exponentialCurve(x);
        if (S > 0)
            return S + OFFSET;
        else
            return S;
    }
}
