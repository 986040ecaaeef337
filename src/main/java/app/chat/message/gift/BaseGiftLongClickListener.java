/*
 * Reports a long press on a gift message to the SendGiftItem's host, along with the bound message
 * and the pressed view.
 */
package app.chat.message.gift;

import app.chat.message.model2.GiftChatMessage;

import android.view.View;

public class BaseGiftLongClickListener implements View.OnLongClickListener {
    public final SendGiftItem adapter;
    public final GiftChatMessage item;

    public BaseGiftLongClickListener(SendGiftItem adapter, GiftChatMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.host != null)
            adapter.host.onItemLongClick(item, v);
        // Returning false tells Android the long press was not consumed, even when the host was
        // notified.
        return false;
    }
}
