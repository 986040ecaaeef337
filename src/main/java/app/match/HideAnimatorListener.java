/*
 * When the marquee fade-out animation ends, this sets the fragment's marquee view to GONE so it no
 * longer takes layout space.
 */
package app.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment fragment;

    public HideAnimatorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.binding.marqueeView.setVisibility(View.GONE);
    }
}
