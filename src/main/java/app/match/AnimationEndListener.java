/*
 * Animator listener whose end callback only forwards to the adapter's default and adds no
 * behaviour of its own.
 */
package app.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
