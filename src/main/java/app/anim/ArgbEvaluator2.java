package app.anim;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator2 implements TypeEvaluator {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = (Integer) startValue;
        int end = (Integer) endValue;
        // Colors are packed ARGB with blue in the lowest byte.
        int b1 = start & 0xff;
        int g1 = (start >> 8) & 0xff;
        int r1 = (start >> 16) & 0xff;
        int a1 = (start >> 24) & 0xff;
        int b2 = end & 0xff;
        int g2 = (end >> 8) & 0xff;
        int r2 = (end >> 16) & 0xff;
        int a2 = (end >> 24) & 0xff;

        // Each channel is interpolated on its own and truncated; alpha 0 to 255 at fraction 0.5
        // gives (int) 127.5 = 127.
        return (a1 + (int) (fraction * (a2 - a1))) << 24 |
                (r1 + (int) (fraction * (r2 - r1))) << 16 |
                (g1 + (int) (fraction * (g2 - g1))) << 8 |
                (b1 + (int) (fraction * (b2 - b1)));
    }
}
