/*
 * Hands a tap on a received gift message to the ReceiverGiftItem's host as a message click, with
 * the bound message and the tapped view.
 */
package app.chat.message.gift;

import app.chat.message.model2.GiftChatMessage;

import android.view.View;

public class ReceiverGiftClickListener implements View.OnClickListener {
    public final ReceiverGiftItem adapter;
    public final GiftChatMessage item;

    public ReceiverGiftClickListener(ReceiverGiftItem adapter, GiftChatMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a host, nothing happens.
        if (adapter.host != null)
            adapter.host.onMessageClick(item, v);
    }
}
