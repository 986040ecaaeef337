/*
 * Handles a click on a received video picture. When a listener is set, it tags the row's itemView
 * with the holder and reports the message as onItemLongClick with itemView rather than the clicked
 * view, so the holder can be reached from the view it passes.
 */
package app.chat.video;

import android.view.View;

import chat.message.MuteMessage;

import adapter.ItemViewHolder;
public final class ReceiverVideoItemClickListener implements View.OnClickListener {
  public final ReceiverVideoAdapter adapter;

  public final ItemViewHolder holder;

  public final MuteMessage message;

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      holder.itemView.setTag(holder);
      adapter.listener.onItemLongClick(message,holder.itemView);
    }
  }

  public ReceiverVideoItemClickListener(ReceiverVideoAdapter adapter, ItemViewHolder holder,
      MuteMessage message) {
    this.adapter = adapter;
    this.holder = holder;
    this.message = message;
  }
}
