/*
 * Handles a long press on a received voice row by passing the message and view to the adapter's
 * listener as onItemClick, when one is set. It returns false, so the press is not consumed and a
 * click may still follow on release.
 */
package app.chat.action;

import android.view.View;

import chat.message.TimedMessage;

public final class ReceiverVoiceLongClickListener implements View.OnLongClickListener {
  public final ReceiverVoiceAdapter adapter;
  public final TimedMessage message;

  @Override
  public final boolean onLongClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(message,view);
    }
    return false;
  }

  public ReceiverVoiceLongClickListener(ReceiverVoiceAdapter adapter, TimedMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
}
