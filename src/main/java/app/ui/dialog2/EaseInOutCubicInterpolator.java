/*
 * Maps input x to 0.5·((2x−1)³+1), so 0 gives 0, 0.5 gives 0.5 and 1 gives 1.
 */
package app.ui.dialog2;

import android.view.animation.Interpolator;

public class EaseInOutCubicInterpolator implements Interpolator {
    public EaseInOutCubicInterpolator() {
    }

    public float getInterpolation(float input) {
        input *= 2.0f;
        input -= 1.0f;
        return 0.5f * ((input * (input * input)) + 1.0f);
    }
}
