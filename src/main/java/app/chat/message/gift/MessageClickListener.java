/*
 * Forwards a click on a view to the holder's host as onMessageClick, passing the stored message
 * and the clicked view.
 */
package app.chat.message.gift;

import android.view.View;

import app.chat.message.model2.AskForItem;

public class MessageClickListener implements View.OnClickListener {
    public final SenderGiftItem holder;
    public final AskForItem message;

    public MessageClickListener(SenderGiftItem holder, AskForItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // A holder with no host drops the click instead of throwing.
        if (holder.host != null) {
            holder.host.onMessageClick(message, v);
        }
    }
}
