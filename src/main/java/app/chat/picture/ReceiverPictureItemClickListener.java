package app.chat.picture;

import android.view.View;

import chat.message.CountedMessage;

import adapter.ItemViewHolder;
/**
 * Tap handler for a received picture. When the adapter listener is set, it tags the row view with
 * its view holder and hands the message and row view to the listener's onItemLongClick.
 */
public final class ReceiverPictureItemClickListener implements View.OnClickListener {
    public final ReceiverPictureHolder holder;
    public final ItemViewHolder viewHolder;
    public final CountedMessage message;

    public ReceiverPictureItemClickListener(ReceiverPictureHolder holder,
                                            ItemViewHolder viewHolder, CountedMessage message) {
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
