/*
 * Long-press listener that passes its stored message and the pressed view to the sticker holder's
 * host, skipping the call when host is null.
 */
package chat.item.sticker;

import app.chat.message.model2.CategoryMessageItem;

import android.view.View;

public class SendStickerLongClickListener implements View.OnLongClickListener {
    public final SendStickerItem item;
    public final CategoryMessageItem message;

    public SendStickerLongClickListener(SendStickerItem item, CategoryMessageItem message) {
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
