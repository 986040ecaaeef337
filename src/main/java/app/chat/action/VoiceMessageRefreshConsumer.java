/*
 * Runs when the read report sent from ReceiverVoicePlayClickListener succeeds. It ignores the
 * Boolean result and asks the outer adapter to rebind the item at the holder's adapter position,
 * read at the moment the callback runs.
 */
package app.chat.action;

import adapter.ItemViewHolder;
import app.callback2.GenericConsumer;

/**
 * 语音消息标记已读后刷新 item
 */
public final class VoiceMessageRefreshConsumer extends GenericConsumer {

  public final ReceiverVoiceAdapter adapter;
  public final ItemViewHolder holder;

  @Override
  public final void accept(Object o) throws Exception {
    Boolean aBoolean = (Boolean) o;
    int adapterPosition = holder.getAdapterPosition();
    adapter.getAdapter().notifyItemChanged(adapterPosition);
  }

  public VoiceMessageRefreshConsumer(ReceiverVoiceAdapter adapter, ItemViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }
}
