/*
 * Long-press listener that passes its stored message and the pressed view to the sent-text
 * holder's host, skipping the call when host is null.
 */
package chat.item.text;

import app.chat.message.model2.TranslatedMessage;

import android.view.View;

public class SendTextLongClickListener implements View.OnLongClickListener {
    public final SendTextItem item;
    public final TranslatedMessage message;

    public SendTextLongClickListener(SendTextItem item, TranslatedMessage message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (item.host != null) {
            item.host.onItemLongClick(message, view);
        }
        // False leaves the long press unconsumed.
        return false;
    }
}
