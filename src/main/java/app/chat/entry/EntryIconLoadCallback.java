/*
 * Receives the result of loading the chat entry icon. On failure it only clears the presenter's
 * loading flag. On success it updates the presenter's flags, inflates the entry icon layout, wires
 * its click listener, and hands the views, image info and tag to ChatEntryPresenter.showChatEntry.
 * The constructor's arguments travel unchanged to both the click listener and that call.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import java.util.Objects;

import app.entry.IconLoader;

import app.databinding.ChatEntryBinding;

import app.ui.ImageHelper;

import app.account.SessionManager;

import app.activitypage.callback.StateProvider;

public final class EntryIconLoadCallback implements IconLoader.IconLoadCallback {
    public final ChatEntryPresenter controller;
    public final ViewGroup container;
    public final Activity activity;
    public final StateProvider item;
    public final String source;
    public final String tag;

    @Override
    public final void onError(Throwable e) {
        controller.loading = false;
    }

    @Override
    public final void onSuccess(Object result) {
        // The icon loader's result must be an ImageHelper.ImageInfo.
        ImageHelper.ImageInfo imageInfo = (ImageHelper.ImageInfo) result;
        ChatEntryPresenter controller = this.controller;
        Objects.requireNonNull(controller);
        // The intro is marked pending only when no anchor is logged in; both entry positioners
        // read this flag on each move.
        controller.introPending = !SessionManager.isAnchorLoggedIn();
        controller.readyToRequest = true;
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params here. The root is handed to showChatEntry with the container to place.
        ChatEntryBinding binding = (ChatEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_video_chat_entry_icon, container, false);
        float aspectRatio = imageInfo.aspectRatio;
        Activity activity = this.activity;
        StateProvider item = this.item;
        String source = this.source;
        // The click listener receives this callback rather than the presenter, and reads the
        // presenter from it at click time.
        binding.setClickListener(new ChatEntryClickListener(this, activity, item, source));
        ChatEntryPresenter.showChatEntry(controller, binding.chatEntryView, binding.frameLayout, binding.iconView,
                binding.containerLayout, activity, item, binding, container, imageInfo, tag);
    }

    public EntryIconLoadCallback(final ChatEntryPresenter controller, final ViewGroup container, final Activity activity, final StateProvider item, final String source, final String tag) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.item = item;
        this.source = source;
        this.tag = tag;
    }
}
