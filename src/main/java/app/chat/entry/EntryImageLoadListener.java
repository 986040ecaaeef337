/*
 * Listens to the Glide request for the chat entry image. Once the drawable is ready, it posts a
 * kind-0 EntryBounceRunnable to the entry view, so the pop-in runs later from the view's message
 * queue, after layout. A failed load is ignored.
 */
package app.chat.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.live.videochat.module.activities.view.ChatEntryView;

import java.util.Objects;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

public final class EntryImageLoadListener implements RequestListener {
    public final ChatEntryPresenter controller;
    public final ChatEntryView entryView;
    public final View anchor;

    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target dataSourceType, final DataSource resourceSource, final boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        ChatEntryPresenter controller = this.controller;
        View entryView = this.entryView;
        View anchor = this.anchor;
        Objects.requireNonNull(controller);
        // The argument order matters: the presenter, then the anchor that is reset to full scale,
        // then the entry view that is animated. They fill owner, target and extra.
        entryView.post(new EntryBounceRunnable(controller, anchor, entryView, 0));
        // Returning false leaves Glide to set the drawable on its target as usual.
        return false;
    }

    public EntryImageLoadListener(final ChatEntryPresenter controller, final ChatEntryView entryView, final View anchor) {
        this.controller = controller;
        this.entryView = entryView;
        this.anchor = anchor;
    }

    @Override
    public final boolean onLoadFailed(final GlideException loadError, final Object model, final Target dataSourceType, final boolean isFirstResource) {
        // Returning false leaves failure handling, such as an error placeholder, to Glide.
        return false;
    }
}
