/*
 * Fades a view to fully transparent over 500 ms, then sets it GONE so it stops taking layout
 * space.
 */
package app.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewFader {
    public void fadeOut(final View view) {
        // A view that is already GONE is left as is.
        if (view.getVisibility() == View.GONE) return;
        // Stops any running animation on this view first, so an earlier fade or show does not
        // fight this one.
        view.animate().cancel();
        view.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                })
                .setDuration(500).start();
    }
}
