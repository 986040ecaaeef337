/*
 * Long-press handler for a sent video call bubble. It reports the bound message and view to the
 * host's onItemLongClick if a host exists.
 */
package app.chat.call.video.items;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.ReplyState;

import android.view.View;

public class SenderVideoCallItemLongClickListener implements View.OnLongClickListener {

    public final SenderVideoCallDelegate delegate;
    public final ReplyState message;

    public SenderVideoCallItemLongClickListener(SenderVideoCallDelegate delegate, ReplyState message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItemActionListener listener = delegate.host;
        if (listener != null) {
            listener.onItemLongClick(message, v);
        }
        // False means the press is not consumed, so a click may also follow.
        return false;
    }
}
