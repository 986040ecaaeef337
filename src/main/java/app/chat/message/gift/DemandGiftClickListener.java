/*
 * Passes a tap on a received gift request to the DemandGiftItem host as a message click, carrying
 * the bound AskForItem and the tapped view.
 */
package app.chat.message.gift;

import app.chat.message.model2.AskForItem;

import android.view.View;

public class DemandGiftClickListener implements View.OnClickListener {
    public final AskForItem item;
    public final DemandGiftItem adapter;

    public DemandGiftClickListener(DemandGiftItem adapter, AskForItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null host makes the tap a no-op.
        if (adapter.host != null)
            adapter.host.onMessageClick(item, v);
    }
}
