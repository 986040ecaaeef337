/*
 * Listens for an animation's end and only passes it to the adapter's default handling, adding no
 * behavior of its own.
 */
package app.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public AnimatorEndListener(ViewFader viewFader) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
