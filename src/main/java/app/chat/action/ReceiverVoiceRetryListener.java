/*
 * Handles a click on a received voice row's avatarImage by calling the adapter's openUserDetail
 * with the clicked view's context.
 */
package app.chat.action;

import android.view.View;

public final class ReceiverVoiceRetryListener implements View.OnClickListener {
  public final ReceiverVoiceAdapter adapter;

  @Override
  public void onClick(View view) {
    adapter.openUserDetail(view.getContext());
  }

  public ReceiverVoiceRetryListener(ReceiverVoiceAdapter adapter) {
    this.adapter = adapter;
  }
}
