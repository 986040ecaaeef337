/*
 * Animator listener that hides a container when the header's animation ends, then removes itself
 * from the header's animator so later animations on that view don't hide the container again.
 */
package app.chat.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.HeaderTextBinding;

public final class HideAnimListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final HeaderTextBinding holder;

    public HideAnimListener(ViewGroup viewGroup, HeaderTextBinding headerTextBinding) {
        this.container = viewGroup;
        this.holder = headerTextBinding;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.container.setVisibility(View.GONE);
        this.holder.mRoot.animate().setListener(null);
    }
}
