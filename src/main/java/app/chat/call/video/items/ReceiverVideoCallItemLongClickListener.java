/*
 * Long-press handler for a received video call row's content area. It forwards the bound message
 * and view to the host when one is set.
 */
package app.chat.call.video.items;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.ReplyState;

import android.view.View;

public class ReceiverVideoCallItemLongClickListener implements View.OnLongClickListener {

    public final ReceiverVideoCallDelegate delegate;
    public final ReplyState message;

    public ReceiverVideoCallItemLongClickListener(ReceiverVideoCallDelegate delegate, ReplyState message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItemActionListener listener = delegate.host;
        if (listener != null) {
            listener.onItemLongClick(message, v);
        }
        // Returning false leaves the long press unconsumed, so Android may still deliver a click
        // when the finger lifts.
        return false;
    }
}
