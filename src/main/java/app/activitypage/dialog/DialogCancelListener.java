/*
 * Dialog cancel listener that disposes the subscriptions held by its PaymentManager owner when the
 * dialog is cancelled, so cancelling the dialog also ends that owner's pending work.
 */
package app.activitypage.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

  public final PaymentManager owner;

  public DialogCancelListener(PaymentManager paymentManager) {
    this.owner = paymentManager;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    this.owner.disposeSubscriptions();
  }
}
