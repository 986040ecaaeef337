/*
 * Click listener that shows the given UnblockDialog each time its view is clicked.
 */
package app.dialog.feedback;

import android.view.View;

public class UnblockClickListener implements View.OnClickListener {
  public final UnblockDialog unblockDialog;

  public UnblockClickListener(UnblockDialog unblockDialog) {
    this.unblockDialog = unblockDialog;
  }

  @Override
  public void onClick(View v) {
    unblockDialog.show();
  }
}
