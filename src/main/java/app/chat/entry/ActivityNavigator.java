/*
 * Runnable that records a profile click for one jid and then opens a screen for that jid from the
 * given activity, chosen by kind. ActivityUiCallbacks posts it to the UI thread when the web page
 * asks to open a message.
 */
package app.chat.entry;

import android.app.Activity;

import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.mine.UserDetailActivity;

import app.analytics3.EventTracker;

public final class ActivityNavigator implements Runnable {
    // Selects whether the chat page or the detail page is opened.
    public final int kind;

    public final String jid;

    public final Activity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 logs "message" and opens the chat. Any other value, e.g. 1, logs "details"
        // and opens the user detail page. Both use the "activity_page" and "activity_list" tags.
        switch (this.kind) {
            case 0:
                EventTracker.reportProfileClick(this.jid, "message");
                MessageChatActivity.startChatWithRoot(this.activity, this.jid, "activity_page", "activity_list");
                return;
            default:
                EventTracker.reportProfileClick(this.jid, "details");
                UserDetailActivity.startWithJid(this.activity, this.jid, "activity_page", "activity_list");
                return;
        }
    }

    public ActivityNavigator(String jid, Activity activity, int kind) {
        this.kind = kind;
        this.jid = jid;
        this.activity = activity;
    }
}
