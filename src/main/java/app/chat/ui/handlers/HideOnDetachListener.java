/*
 * Cleans up the banner when its root view leaves the window. It unregisters itself, removes a
 * pending Runnable kept in the root's tag, stops any running animation and hides the container;
 * attaching does nothing.
 */
package app.chat.ui.handlers;

import app.databinding2.TextOnlyBinding2;

import android.view.View;
import android.view.ViewGroup;

public class HideOnDetachListener implements View.OnAttachStateChangeListener {
    public final TextOnlyBinding2 binding;
    public final ViewGroup container;

    public HideOnDetachListener(BannerSlideAnimator owner, TextOnlyBinding2 binding,
                                ViewGroup container) {
        this.binding = binding;
        this.container = container;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        binding.getRoot().removeOnAttachStateChangeListener(this);
        if (binding.getRoot().getTag() instanceof Runnable) {
            binding.getRoot().removeCallbacks((Runnable) binding.getRoot().getTag());
        }
        // The listener is cleared before cancel so cancelling does not fire HideAnimatorListener's
        // end callback; the container is hidden directly below instead.
        binding.getRoot().animate().setListener(null);
        binding.getRoot().animate().cancel();

        container.setVisibility(View.GONE);
    }
}
