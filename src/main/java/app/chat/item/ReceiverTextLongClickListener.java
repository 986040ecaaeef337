/*
 * Reports a long press on a received text row to the delegate's item listener as an item click
 * with the bound message, and does nothing without a listener; returning false leaves the press
 * unconsumed.
 */
package app.chat.item;

import android.view.View;

import chat.message.LanguageMessage;

public final class ReceiverTextLongClickListener implements View.OnLongClickListener {
    public final ReceiverTextItemDelegate delegate;
    public final LanguageMessage message;

    public ReceiverTextLongClickListener(ReceiverTextItemDelegate delegate, LanguageMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemClick(message, v);
        }
        return false;
    }
}
