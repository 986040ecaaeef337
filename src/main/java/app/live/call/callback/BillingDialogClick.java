/*
 * Click handler that notifies payment-status listeners with the tag "LiveBillingDialog" and then
 * dismisses the dialog it was built with.
 */
package app.live.call.callback;

import app.payment.paytm.PaymentStatusHolder;

import android.view.View;

public final class BillingDialogClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;

    public BillingDialogClick(android.content.DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PaymentStatusHolder.getInstance().notifyListeners("LiveBillingDialog");
        dialog.dismiss();
    }
}
