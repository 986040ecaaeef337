/*
 * Forwards a long press on a received gift row, with its bound message and the pressed view, to
 * the delegate's item listener if one is set.
 */
package app.chat.holder;

import android.view.View;

import chat.message.UserStatusMessage;

public final class ReceiverGiftLongClickListener implements View.OnLongClickListener {
    public final ReceiverGiftDelegate delegate;
    public final UserStatusMessage item;

    public ReceiverGiftLongClickListener(ReceiverGiftDelegate delegate, UserStatusMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemClick(item, v);
        }
        // False leaves the press unconsumed, so Android also performs a click when the finger
        // lifts.
        return false;
    }
}
