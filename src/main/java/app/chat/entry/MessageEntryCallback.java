/*
 * Icon load callback for the message chat entry, created by ChatEntryPresenter.showEntryForState
 * for state 1. On success it resets the presenter's two flags, inflates
 * layout_message_chat_entry_icon and attaches a ChatEntryClickListener2. It then passes everything
 * to showChatEntry, with name as the icon URL. On error it only clears the presenter's loading
 * flag.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.account.SessionManager;
import app.activitypage.callback.StateProvider;
import app.databinding2.MessageChatEntryBinding;
import app.entry.IconLoader;
import app.ui.ImageHelper;

public final class MessageEntryCallback implements IconLoader.IconLoadCallback {
    public final ChatEntryPresenter presenter;
    public final ViewGroup container;
    public final Activity activity;
    public final StateProvider callbacks;
    public final String text;
    public final String name;

    public MessageEntryCallback(ChatEntryPresenter presenter, ViewGroup container, Activity activity, StateProvider callbacks, String text, String name) {
        this.presenter = presenter;
        this.container = container;
        this.activity = activity;
        this.callbacks = callbacks;
        this.text = text;
        this.name = name;
    }

    @Override
    public final void onSuccess(Object result) {
        ImageHelper.ImageInfo info = (ImageHelper.ImageInfo) result;
        // introPending is true only for non-anchor users, the only ones who get a tip bubble for
        // animateOut to hide; readyToRequest lets the first anchor tap send a request.
        presenter.introPending = !SessionManager.isAnchorLoggedIn();
        presenter.readyToRequest = true;

        // Not attached here; showChatEntry adds the root to container, which serves as its
        // overlay.
        MessageChatEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext())
                , R.layout.layout_message_chat_entry_icon, container, false);
        float aspectRatio = info.aspectRatio;
        binding.setClickListener(new ChatEntryClickListener2(this, activity, callbacks, text));
        // The ConstraintLayout cast requires the layout's root to be one.
        ChatEntryPresenter.showChatEntry(presenter, binding.chatEntryView, binding.frameLayout, binding.mRoot, (androidx.constraintlayout.widget.ConstraintLayout) binding.getRoot(), activity, callbacks, binding, container, info, name);
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.loading = false;
    }
}
