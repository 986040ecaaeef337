/*
 * Handles a click on a received video row's roundedImage by calling the adapter's openUserDetail
 * with the clicked view's context.
 */
package app.chat.video;

import android.view.View;

public final class ReceiverVideoRetryListener implements View.OnClickListener {
  public final ReceiverVideoAdapter adapter;

  @Override
  public void onClick(View view) {
    adapter.openUserDetail(view.getContext());
  }

  public ReceiverVideoRetryListener(ReceiverVideoAdapter adapter) {
    this.adapter = adapter;
  }
}
