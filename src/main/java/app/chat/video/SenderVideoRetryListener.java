/*
 * Handles a click on a sent video row's avatar by calling the adapter's openEntityDetail with the
 * clicked view's context.
 */
package app.chat.video;

import android.view.View;

public final class SenderVideoRetryListener implements View.OnClickListener {
  public final SenderVideoAdapter adapter;

  @Override
  public void onClick(View view) {
    adapter.openEntityDetail(view.getContext());
  }

  public SenderVideoRetryListener(SenderVideoAdapter adapter) {
    this.adapter = adapter;
  }
}
