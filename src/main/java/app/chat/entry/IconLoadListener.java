package app.chat.entry;

import android.graphics.drawable.Drawable;

import androidx.mediarouter.media.Oooo0_2;

import app.imagecore.LoadError;
import app.imageload.ResourceListener;
import app.imagesource.ResourceSource;
import app.imagetarget.DataSourceType;

import app.databinding.ClickableButtonBinding;

/**
 * Glide listener for the clickable button icon.
 */
public final class IconLoadListener implements ResourceListener {
    public final IngressLoadCallback owner;
    public final ClickableButtonBinding binding;

    public IconLoadListener(IngressLoadCallback owner, ClickableButtonBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(LoadError e, Object model, DataSourceType target, boolean isFirstResource) {
        // Clears the manager's `loading` flag so a later load can start.
        owner.manager.loading = false;
        // Returning false keeps Glide's default failure handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataSourceType target, ResourceSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        final ClickableButtonBinding binding = this.binding;
        // Posted so the runnable runs after the current layout pass. Returning false still lets
        // Glide set the drawable.
        binding.iconImage.post(new Oooo0_2(binding, 6));
        return false;
    }
}
