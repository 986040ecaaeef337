/*
 * View click listener that passes each click straight on to the listener given at construction,
 * adding no behaviour of its own.
 */
package app.dialog.feedback;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
  public final View.OnClickListener clickListener;

  public DelegatingClickListener(final UnblockDialog unblockDialog, View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(View v) {
    clickListener.onClick(v);
  }
}
