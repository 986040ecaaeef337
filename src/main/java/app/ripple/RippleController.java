package app.ripple;

import android.view.View;

/**
 * Applies a ripple effect to a view.
 */
public final class RippleController {
    private RippleController() {
    }

    /** Something that draws its ripple on the given view. */
    public interface Target {
        void apply(View view);
    }
}
