/*
 * Glide request listener that, once the entry icon image is ready, posts the controller's entry
 * animation to the entry view. Both callbacks return false, so Glide still applies the image to
 * the target or handles the failure itself.
 */
package app.chatentry;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;

import com.live.videochat.module.activities.view.ChatEntryView;

public class ChatEntryImageListener implements RequestListener {

    public final ChatEntryController owner;


    public final ChatEntryView entryView;

    public final View iconView;


    public ChatEntryImageListener(ChatEntryController owner, ChatEntryView entryView, View iconView) {
        this.owner = owner;
        this.entryView = entryView;

        this.iconView = iconView;
    }


    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Posting runs the animation after this callback returns, once Glide has set the loaded
        // image.
        entryView.post(() -> {
            owner.playEntryAnimation(iconView, entryView);
        });
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target target,
                                boolean isFirstResource) {
        return false;
    }
}
