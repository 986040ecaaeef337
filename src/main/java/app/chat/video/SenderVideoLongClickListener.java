package app.chat.video;

import android.view.View;

import chat.message.MuteMessage;

public final class SenderVideoLongClickListener implements View.OnLongClickListener {
  public final SenderVideoAdapter adapter;

  public final MuteMessage message;

  @Override
  public final boolean onLongClick(View view) {
    // A long press is reported as onItemClick. Returning true consumes it, so no click follows
    // on release.
    if (adapter.listener != null) {
      adapter.listener.onItemClick(message,view);
    }
    return true;
  }

  public SenderVideoLongClickListener(SenderVideoAdapter adapter, MuteMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
}
