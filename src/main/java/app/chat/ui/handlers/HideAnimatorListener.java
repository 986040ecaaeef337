/*
 * Animator listener that BannerSlideAnimator attaches to the banner slide. When the animation ends
 * it sets the container GONE and removes itself from the root view's animator; the owner argument
 * is accepted but not stored.
 */
package app.chat.ui.handlers;

import app.databinding2.TextOnlyBinding2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final TextOnlyBinding2 binding;

    public HideAnimatorListener(BannerSlideAnimator owner, ViewGroup container,
                                TextOnlyBinding2 binding) {
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        container.setVisibility(View.GONE);
        // The root's animator keeps its listener across animations, so clearing it stops a later
        // animation from hiding the container again.
        binding.getRoot().animate().setListener(null);
    }
}
