/*
 * Cleans up a header view when it leaves the window. It unregisters itself, removes any pending
 * hide task stored in the view's tag, stops the running animation with its listener cleared, and
 * hides the container directly.
 */
package app.chat.message;

import android.view.View;
import android.view.ViewGroup;

import app.databinding2.HeaderTextBinding;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final HeaderTextBinding binding;
    public final ViewGroup container;

    public DetachCleanupListener(HeaderTextBinding headerTextBinding, ViewGroup viewGroup) {
        this.binding = headerTextBinding;
        this.container = viewGroup;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // The listener removes itself first, so it acts once per registration.
        this.binding.mRoot.removeOnAttachStateChangeListener(this);
        // A pending hide task is kept in the view's tag.
        if (this.binding.mRoot.getTag() instanceof Runnable) {
            HeaderTextBinding headerTextBinding = this.binding;
            headerTextBinding.mRoot.removeCallbacks((Runnable) headerTextBinding.mRoot.getTag());
        }
        // The listener is cleared before cancel, so cancelling does not reach HideAnimListener;
        // the container is hidden on the next line instead.
        this.binding.mRoot.animate().setListener(null);
        this.binding.mRoot.animate().cancel();
        this.container.setVisibility(View.GONE);
    }
}
