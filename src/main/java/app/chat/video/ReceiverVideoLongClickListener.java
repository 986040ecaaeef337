/*
 * Handles a long press on a received video picture by reporting the message and view to the
 * adapter's listener as onItemClick. It returns false, leaving the press unconsumed.
 */
package app.chat.video;

import android.view.View;

import chat.message.MuteMessage;

public final class ReceiverVideoLongClickListener implements View.OnLongClickListener {
  public final ReceiverVideoAdapter adapter;

  public final MuteMessage message;

  @Override
  public final boolean onLongClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(message,view);
    }
    return false;
  }

  public ReceiverVideoLongClickListener(ReceiverVideoAdapter adapter, MuteMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
}
