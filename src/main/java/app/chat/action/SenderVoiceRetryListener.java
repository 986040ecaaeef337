/*
 * Handles a click on a sent voice row's userIcon by calling the adapter's openEntityDetail with
 * the clicked view's context.
 */
package app.chat.action;

import android.view.View;

public final class SenderVoiceRetryListener implements View.OnClickListener {
  public final SenderVoiceAdapter adapter;
  @Override
  public void onClick(View view) {
    adapter.openEntityDetail(view.getContext());
  }

  public SenderVoiceRetryListener(SenderVoiceAdapter adapter) {
    this.adapter = adapter;
  }
}
