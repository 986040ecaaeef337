/*
 * Handles the result of a chat-room entry lookup. On error it resets the controller's shown flag.
 * On success it inflates the message chat entry icon layout and wires its click to request a
 * "chatroom" entry. It then passes the binding's views, the container and the cached resource to
 * the controller's bindChatEntry. The controller flags are set before that call, so they are
 * already updated when binding runs.
 */
package app.chatentry;

import support.binding.BindingInflater;

import app.databinding2.ChatEntryBaseBinding;
import app.activity.page.CachedFile;
import app.home.webview.callback.IntProvider;
import app.activity.entry.ActivityEntry;
import app.account.SessionManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ChatEntryBindCallback implements ActivityEntry.Callback {

    public final ChatEntryController owner;


    public final ViewGroup container;

    public final Activity activity;

    public final IntProvider entryInfo;

    public final String entryType;

    public final String extra;


    public ChatEntryBindCallback(ChatEntryController owner, ViewGroup container, Activity activity
            , IntProvider entryInfo, String entryType, String extra) {
        this.owner = owner;


        this.container = container;
        this.activity = activity;
        this.entryInfo = entryInfo;
        this.entryType = entryType;
        this.extra = extra;
    }


    @Override
    public void onError(Throwable throwable) {
        // Resetting shown lets a later attempt try to display the entry again.
        owner.shown = false;
    }

    @Override
    public void onResult(Object result) {
        // The cast throws ClassCastException if the lookup delivers anything other than a
        // CachedFile.
        CachedFile resource = (CachedFile) result;
        // The entry animation is queued only when the current session user is not an anchor.
        owner.animationPending = !SessionManager.isCurrentUserAnchor();
        owner.intervalElapsed = true;
        // attachToRoot is false, so the container only supplies layout parameters and the inflated
        // view is not added to it here.
        ChatEntryBaseBinding chatEntryBaseBinding = (ChatEntryBaseBinding) BindingInflater.inflate(LayoutInflater.from(this.container.getContext()), R.layout.layout_message_chat_entry_icon, this.container, false);
        chatEntryBaseBinding.setClickListener(v -> {
            // Only the view with id chat_entry triggers a request; any other view sharing this
            // listener is ignored.
            if (v.getId() == R.id.chat_entry) {
                ChatEntryController.requestEntry(owner, (RxAppCompatActivity) activity, entryInfo, "chatroom", entryType);
            }
        });
        ChatEntryController.bindChatEntry(owner, chatEntryBaseBinding.chatEntryView
                , chatEntryBaseBinding.chatTipRoot
                , chatEntryBaseBinding.tipView
                , chatEntryBaseBinding.rootLayout, activity,entryInfo, chatEntryBaseBinding,container, resource,extra);

    }
}
