/*
 * Handles the result of a video entry lookup, mirroring the chat callback but with the video
 * layout and the "video" source label. An error resets the controller's shown flag. A result
 * inflates the video chat entry icon layout and wires its click to request an entry. The binding's
 * views, container and cached resource then go to bindChatEntry, after the controller flags are
 * updated.
 */
package app.chatentry;

import support.binding.BindingInflater;

import app.databinding2.ChatEntryBinding3;
import app.activity.page.CachedFile;
import app.home.webview.callback.IntProvider;
import app.activity.entry.ActivityEntry;
import app.account.SessionManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class VideoEntryBindCallback implements ActivityEntry.Callback {

    public final ChatEntryController owner;


    public final ViewGroup container;

    public final Activity activity;

    public final IntProvider entryInfo;

    public final String entryType;

    public final String extra;


    public VideoEntryBindCallback(ChatEntryController owner, ViewGroup container, Activity activity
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
        // Clearing shown allows the entry to be offered again on a later attempt.
        owner.shown = false;
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a CachedFile makes this cast throw ClassCastException.
        CachedFile resource = (CachedFile) result;
        // Anchors get no pending animation; every other user does.
        owner.animationPending = !SessionManager.isCurrentUserAnchor();
        owner.intervalElapsed = true;
        // Not attached to the container here; the container only provides layout parameters.
        ChatEntryBinding3 chatEntryBinding3 = (ChatEntryBinding3) BindingInflater.inflate(LayoutInflater.from(container.getContext()), R.layout.layout_video_chat_entry_icon, container, false);
        chatEntryBinding3.setClickListener(v -> {
            // Clicks on views other than chat_entry do nothing.
            if (v.getId() == R.id.chat_entry) {
                ChatEntryController.requestEntry(owner, (RxAppCompatActivity) activity, entryInfo, "video", entryType);
            }
        });
        ChatEntryController.bindChatEntry(owner, chatEntryBinding3.entryView
                , chatEntryBinding3.frame
                , chatEntryBinding3.tipView
                , chatEntryBinding3.root, activity,entryInfo, chatEntryBinding3,container, resource,extra);
    }
}
