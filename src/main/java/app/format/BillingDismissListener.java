/*
 * Click handler that first tells the shared DismissNotifier instance about "LiveBillingDialog" and
 * then dismisses the dialog it was built with.
 */
package app.format;

import android.view.View;

import com.live.videochat.module.billing.util.DismissNotifier;

public final class BillingDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public BillingDismissListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DismissNotifier.getInstance().notifyDismiss("LiveBillingDialog");
        dialog.dismiss();
    }
}
