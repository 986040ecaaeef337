/*
 * Handles a click on a sent video picture by reporting the message and the clicked view as
 * onItemLongClick. Unlike the receiver's click handler, it tags no view.
 */
package app.chat.video;

import android.view.View;

import chat.message.MuteMessage;

public final class SenderVideoClickListener implements View.OnClickListener {
  public final SenderVideoAdapter adapter;

  public final MuteMessage message;

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemLongClick(message, view);
    }
  }

  public SenderVideoClickListener(SenderVideoAdapter adapter, MuteMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
}
