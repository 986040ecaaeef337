/*
 * Forwards a long press on a received demand-gift row, with its bound message and the pressed
 * view, to the delegate's item listener if one is set.
 */
package app.chat.holder;

import android.view.View;

import chat.message.MessageDraft;

public final class ReceiverDemandGiftLongClickListener implements View.OnLongClickListener {
    public final ReceiverDemandGiftDelegate delegate;
    public final MessageDraft message;

    public ReceiverDemandGiftLongClickListener(ReceiverDemandGiftDelegate delegate, MessageDraft message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemClick(message, v);
        }
        // False leaves the press unconsumed, so Android also performs a click when the finger
        // lifts.
        return false;
    }
}
