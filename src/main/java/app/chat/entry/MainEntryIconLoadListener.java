/*
 * Glide request listener for the main entry icon. A failure clears the PromoManager loading flag
 * through the owning MainEntryIconCallback, and a ready image posts an EntryBounceRunnable of kind
 * 3 on the entry view. Returning false in both cases leaves Glide to set the image or error
 * drawable itself.
 */
package app.chat.entry;

import android.graphics.drawable.Drawable;

import app.databinding.ChatEntryBinding2;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public final class MainEntryIconLoadListener implements RequestListener {
    public final MainEntryIconCallback owner;
    public final ChatEntryBinding2 binding;

    public MainEntryIconLoadListener(MainEntryIconCallback owner, ChatEntryBinding2 binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        owner.presenter.loading = false;
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        final ChatEntryBinding2 binding = this.binding;
        // Posting defers the runnable until after this callback returns.
        binding.chatEntry.post(new EntryBounceRunnable(this, binding, null, 3));
        return false;
    }
}
