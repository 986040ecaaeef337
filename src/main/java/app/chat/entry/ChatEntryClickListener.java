/*
 * Handles clicks on the chat entry icon. When the clicked view has the chat_entry id, it passes
 * the presenter held by the load callback, the activity, the item and the source string to
 * ChatEntryPresenter.onChatEntryClicked. Clicks on any other view do nothing.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.View;

import com.live.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Objects;

import app.activitypage.callback.StateProvider;

public final class ChatEntryClickListener implements View.OnClickListener {
    public final EntryIconLoadCallback callback;
    public final Activity activity;
    public final StateProvider item;
    public final String source;

    @Override
    public final void onClick(View view) {
        EntryIconLoadCallback callback = this.callback;
        Activity activity = this.activity;
        StateProvider item = this.item;
        String source = this.source;
        Objects.requireNonNull(callback);
        if (view.getId() == R.id.chat_entry) {
            // The activity is cast to RxAppCompatActivity, so the entry may only be clicked inside
            // such an activity.
            ChatEntryPresenter.onChatEntryClicked(callback.controller, (RxAppCompatActivity) activity, item, source);
        }
    }

    public ChatEntryClickListener(final EntryIconLoadCallback callback, final Activity activity, final StateProvider item, final String source) {
        this.callback = callback;
        this.activity = activity;
        this.item = item;
        this.source = source;
    }
}
