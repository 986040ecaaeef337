/*
 * When the watched animation ends, takes the owning fragment's marquee view out of layout by
 * setting it GONE.
 */
package app.match;

import app.databinding2.HomeCardBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnEndListener extends AnimatorListenerAdapter {

    public final MatchFragment owner;

    public HideOnEndListener(MatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Binding is read at end time, so it must still be non-null then.
        owner.binding.marqueeView.setVisibility(View.GONE);
    }
}
