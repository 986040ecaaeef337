/*
 * Tap handler for the picture bubble of a received ask-for-gift message. When the adapter has an
 * item listener, it tags the row view with its own view holder and passes the message and row view
 * to the listener's onItemLongClick.
 */
package app.chat.picture;

import android.view.View;

import chat.message.LabelMessage;

import adapter.ItemViewHolder;
public final class ReceiverAskForGiftPicItemClickListener implements View.OnClickListener {
    public final ReceiverAskForGiftPicHolder holder;
    public final ItemViewHolder viewHolder;
    public final LabelMessage message;

    public ReceiverAskForGiftPicItemClickListener(ReceiverAskForGiftPicHolder holder,
                                                  ItemViewHolder viewHolder, LabelMessage message) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (null != holder.listener) {
            viewHolder.itemView.setTag(viewHolder);
            holder.listener.onItemLongClick(message, viewHolder.itemView);
        }
    }
}
