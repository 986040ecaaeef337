/*
 * One listener class shared through three static instances told apart by type; the ANCHOR_MANAGER
 * instance (type 0) opens a support conversation for the current session jid, while PHOTO_GREET
 * and ANCHOR_GREET fall through the switch.
 */
package app.chat.anchor;

import android.view.View;

import app.account.SessionManager;
import app.support.SupportHelper;

public final class ChatHeaderClickListener implements View.OnClickListener {

    /**
     * Each instance holds only its type, so the same object can be set on any number of views.
     */
    public static final ChatHeaderClickListener ANCHOR_MANAGER = new ChatHeaderClickListener(0);
    public static final ChatHeaderClickListener PHOTO_GREET = new ChatHeaderClickListener(1);
    public static final ChatHeaderClickListener ANCHOR_GREET = new ChatHeaderClickListener(2);

    public final int type;

    public ChatHeaderClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // only the manager entry reacts to clicks
        switch (type) {
            case 0:
                SupportHelper.showConversationWithSuffix(SessionManager.getCurrentJid(), "my_manager", "anchor");
                break;
        }
    }
}
