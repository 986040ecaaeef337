/*
 * Reports a long press on a sent message's time text to the delegate's item listener as an item
 * click with the bound message, skipping when no listener is set; returning false leaves the press
 * unconsumed.
 */
package app.chat.item;

import android.view.View;

import chat.message.LanguageMessage;

public final class SenderTextLongClickListener implements View.OnLongClickListener {
    public final SenderTextItemDelegate delegate;
    public final LanguageMessage message;

    public SenderTextLongClickListener(SenderTextItemDelegate delegate, LanguageMessage message) {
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
