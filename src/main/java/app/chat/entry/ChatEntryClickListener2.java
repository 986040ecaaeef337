/*
 * Forwards a click on the view with id chat_entry to ChatEntryPresenter.onChatEntryClicked,
 * passing the owning MessageEntryCallback's presenter, the activity, the state callbacks and the
 * entry text.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.View;

import com.live.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.activitypage.callback.StateProvider;

public final class ChatEntryClickListener2 implements View.OnClickListener {
    public final MessageEntryCallback owner;
    public final Activity activity;
    public final StateProvider callbacks;
    public final String text;

    public ChatEntryClickListener2(MessageEntryCallback owner, Activity activity, StateProvider callbacks, String text) {
        this.owner = owner;
        this.activity = activity;
        this.callbacks = callbacks;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Other view ids are ignored; the RxAppCompatActivity cast relies on canShowEntry having
        // required one before the entry was built.
        if (view.getId() == R.id.chat_entry) ChatEntryPresenter.onChatEntryClicked(owner.presenter, (RxAppCompatActivity) activity, callbacks, text);
    }
}
