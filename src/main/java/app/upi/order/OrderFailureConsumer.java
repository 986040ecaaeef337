/*
 * Error handler for the order-id request on the UPI payment screen. It rebuilds the activity's
 * extra data with no order response and logs a failed verify result with the throwable's message,
 * which is empty when the throwable is null. It then finishes the activity as failed.
 */
package app.upi.order;

import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.billing.upi.UPIPaymentActivity;

public class OrderFailureConsumer implements Consumer {

    public final UPIPaymentActivity activity;

    public OrderFailureConsumer(UPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;

        activity.extraData = UPIPaymentActivity.buildOrderBundle(activity, activity.source, null);
        String message = "";
        if (throwable != null) message = throwable.getMessage();
        EventTracker.logUpiVerifyResult("failed", "get orderId failed", message, activity.extraData);
        activity.finishWithResult("failed", "exception");
    }
}
