/*
 * Glide request listener for an icon built through IngressLoadCallback. A failed load clears the
 * owner's manager loading flag, while a ready image posts a CallScreenTask of kind 6 on the
 * binding's icon view. Both methods return false, so Glide still sets the image or error drawable
 * on the target itself.
 */
package app.chat.entry;

import android.graphics.drawable.Drawable;

import androidx.mediarouter.media.CallScreenTask;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import app.databinding.ClickableButtonBinding;

public final class IconLoadListener implements RequestListener {
    public final IngressLoadCallback owner;
    public final ClickableButtonBinding binding;

    public IconLoadListener(IngressLoadCallback owner, ClickableButtonBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        owner.manager.loading = false;
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        final ClickableButtonBinding binding = this.binding;
        // Posting queues the task on the view's message queue, so it runs after this callback
        // returns.
        binding.iconImage.post(new CallScreenTask(binding, 6));
        return false;
    }
}
