/*
 * Finishes the held IntentPaymentActivity when the dialog it is attached to is cancelled, so
 * cancelling also closes that screen.
 */
package com.live.videochat.module.billing.ui.intent;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final IntentPaymentActivity activity;

    public CancelListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
