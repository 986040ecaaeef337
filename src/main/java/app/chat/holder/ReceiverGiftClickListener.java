/*
 * Passes a tap on a received gift row to the delegate's item listener, with the message captured
 * at bind time and the tapped view; with no listener set the tap does nothing.
 */
package app.chat.holder;

import android.view.View;

import chat.message.UserStatusMessage;

public final class ReceiverGiftClickListener implements View.OnClickListener {
    public final ReceiverGiftDelegate delegate;
    public final UserStatusMessage item;

    public ReceiverGiftClickListener(ReceiverGiftDelegate delegate, UserStatusMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemLongClick(item, v);
        }
    }
}
