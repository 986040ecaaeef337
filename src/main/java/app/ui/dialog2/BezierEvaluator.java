/*
 * Cubic Bézier evaluator for PointF animations: it blends start, two fixed control points and end
 * with the Bernstein weights for the fraction t.
 */
package app.ui.dialog2;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    public PointF control1;
    public PointF control2;

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;

        // With t=0 the result is start and with t=1 it is end; at t=0.5 the four weights are
        // 0.125, 0.375, 0.375 and 0.125.
        float t2 = (1 - t);

        PointF result = new PointF();
        result.x = (start.x * t2 * t2 * t2)
                + (control1.x * 3 * t2 * t2 * t)
                + (control2.x * 3 * t2 * t * t)
                + end.x * t * t * t;
        result.y = (start.y * t2 * t2 * t2)
                + (control1.y * 3 * t2 * t2 * t)
                + (control2.y * 3 * t2 * t * t)
                + end.y * t * t * t;

        return result;
    }
}
