/*
 * Click listener that dismisses the dialog it was built with each time the bound view is clicked.
 */
package app.dialog.feedback;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
