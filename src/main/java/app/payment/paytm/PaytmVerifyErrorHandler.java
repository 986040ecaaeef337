/*
 * Handles a failed verify request. It sends a failed result through the owner, logs the verify
 * failure with the error message and the mode and pay_mode of the status bundle, then ends the
 * order flow through the owner's callback.
 */
package app.payment.paytm;

import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import android.os.Bundle;

public class PaytmVerifyErrorHandler implements Consumer {
    public final PaytmPayment owner;
    public final Bundle bundle;
    public final String orderId;

    public PaytmVerifyErrorHandler(PaytmPayment owner, Bundle bundle, String orderId) {
        this.owner = owner;
        this.bundle = bundle;
        this.orderId = orderId;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        owner.sendResult("failed", "exception");
        // Without a bundle, mode and pay_mode are logged as empty strings.
        String mode = bundle != null ? bundle.getString("mode") : "";
        String payMode = bundle != null ? bundle.getString("pay_mode") : "";
        EventTracker.logPaytmVerifyResult("failed", owner.source, owner.sku, owner.channel,
                orderId, "paytm verify failed",
                throwable != null ? throwable.getMessage() : "",
                owner.paymentMethod, owner.targetJid, owner.activityName, mode, payMode);
        if (owner.callback != null) {
            owner.callback.onOrderFinish();
        }
    }
}
