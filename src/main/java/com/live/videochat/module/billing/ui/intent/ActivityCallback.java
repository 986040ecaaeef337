/*
 * Keeps the IntentPaymentActivity passed in as a PaymentResultDialog payment host; it declares no
 * methods.
 */
package com.live.videochat.module.billing.ui.intent;

import app.dialog.PaymentResultDialog;

public final class ActivityCallback implements PaymentResultDialog.PaymentHost {

    public final IntentPaymentActivity activity;

    public ActivityCallback(IntentPaymentActivity activity) {
        this.activity = activity;
    }

}
