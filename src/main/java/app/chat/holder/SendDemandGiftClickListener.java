/*
 * Passes a tap on a sent demand-gift row to the delegate's item listener, with the message
 * captured at bind time and the tapped view; with no listener set the tap does nothing.
 */
package app.chat.holder;

import android.view.View;

import chat.message.MessageDraft;

public final class SendDemandGiftClickListener implements View.OnClickListener {
    public final SendDemandGiftDelegate delegate;
    public final MessageDraft message;

    public SendDemandGiftClickListener(SendDemandGiftDelegate delegate, MessageDraft message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemLongClick(message, v);
        }
    }
}
