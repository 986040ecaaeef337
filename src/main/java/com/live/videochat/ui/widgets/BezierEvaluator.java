/*
 * Computes points on a cubic Bézier curve for property animation: the animation's start and end
 * values are the curve's endpoints, and the two stored control points bend the path between them.
 */
package com.live.videochat.ui.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator {

    public PointF controlPoint1;
    public PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be PointF, or the casts throw ClassCastException. A new PointF is
        // returned on every call.
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        // These are the cubic Bernstein weights. At fraction 0.5, inverse is 0.5 and the four
        // terms weigh 1/8, 3/8, 3/8 and 1/8. Fraction 0 yields the start point and fraction 1 the
        // end point.
        float inverse = 1.0F - fraction;
        PointF newPoint = new PointF();
        newPoint.x = startPoint.x * inverse * inverse * inverse +
                3.0F * controlPoint1.x * inverse * inverse * fraction +
                3.0F * controlPoint2.x * inverse * fraction * fraction +
                endPoint.x * fraction * fraction * fraction;
        newPoint.y = startPoint.y * inverse * inverse * inverse +
                3.0F * controlPoint1.y * inverse * inverse * fraction +
                3.0F * controlPoint2.y * inverse * fraction * fraction +
                endPoint.y * fraction * fraction * fraction;
        return newPoint;
    }
}
