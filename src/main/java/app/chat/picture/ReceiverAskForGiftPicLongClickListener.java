/*
 * Long-press handler for a received ask-for-gift picture bubble. When the adapter listener is set,
 * it forwards the message and the pressed view to onItemClick.
 */
package app.chat.picture;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.LabelMessage;

public final class ReceiverAskForGiftPicLongClickListener implements View.OnLongClickListener {
    public final ReceiverAskForGiftPicHolder holder;
    public final LabelMessage message;

    public ReceiverAskForGiftPicLongClickListener(ReceiverAskForGiftPicHolder holder,
                                                  LabelMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemClickListener listener = holder.listener;
        if (null != listener) {
            listener.onItemClick(message, v);
        }
        // Returning false leaves the long press unconsumed, so the framework may still perform a
        // click when the press is released.
        return false;
    }
}
