/*
 * Tap handler for the content area of a received video call row. It passes the bound message and
 * the tapped view to the delegate's host.
 */
package app.chat.call.video.items;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.ReplyState;

import android.view.View;

public class ReceiverVideoCallItemClickListener implements View.OnClickListener {

    public final ReceiverVideoCallDelegate delegate;
    public final ReplyState message;

    public ReceiverVideoCallItemClickListener(ReceiverVideoCallDelegate delegate, ReplyState message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        MenuItemActionListener listener = delegate.host;
        // The host may be null, and in that case the tap is ignored.
        if (listener != null) {
            listener.onMessageClick(message, v);
        }
    }
}
