/*
 * Copies each animated value of a ValueAnimator onto the view's alpha; the animator must produce
 * Float values or the cast fails.
 */
package app.match;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        view.setAlpha((float)animator.getAnimatedValue());
    }
}
