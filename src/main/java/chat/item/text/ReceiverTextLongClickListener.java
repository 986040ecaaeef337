/*
 * Long-press listener that forwards its stored message and the pressed view to the received-text
 * holder's host, doing nothing when host is null.
 */
package chat.item.text;

import app.chat.message.model2.TranslatedMessage;

import android.view.View;

public class ReceiverTextLongClickListener implements View.OnLongClickListener {
    public final ReceiverTextItem item;
    public final TranslatedMessage message;

    public ReceiverTextLongClickListener(ReceiverTextItem item, TranslatedMessage message) {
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
