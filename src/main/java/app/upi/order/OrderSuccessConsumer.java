/*
 * Success handler for the order request on the UPI payment screen. It first stores order details
 * built from the response in the activity. A response with status 1 opens its target URL with
 * ACTION_VIEW, restricted to the package named by the launching intent's package_name extra. A
 * launch failure is logged and finishes the activity as failed. Any other response is logged, and
 * payment verification still runs with the stored order id.
 */
package app.upi.order;

import android.content.Intent;
import android.net.Uri;

import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.upi.UPIPaymentActivity;

public class OrderSuccessConsumer implements Consumer {

    public final UPIPaymentActivity activity;

    public OrderSuccessConsumer(UPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.PayTMOrderResponse orderResponse = (VCProto.PayTMOrderResponse) o;

        activity.extraData = UPIPaymentActivity.buildOrderBundle(activity, activity.source, orderResponse);
        if (orderResponse != null && orderResponse.status == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderResponse.targetURL));
            // With the package fixed, a missing target app makes startActivityForResult throw, and
            // the catch below reports the failure.
            intent.setPackage(activity.getIntent().getStringExtra("package_name"));

            try {
                // Request code 11 identifies the UPI app's payment result
                activity.startActivityForResult(intent, 11);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.logUpiVerifyResult("failed", "Launch UPI APP Error", e.getMessage(), activity.extraData);
                activity.finishWithResult("failed", "exception");
            }
        } else {
            String message = "orderResponse is null";
            if (orderResponse != null) message = String.valueOf(orderResponse.status);
            EventTracker.logUpiVerifyResult("failed", "Response Error ", message, activity.extraData);
            activity.verifyPayment(activity.extraData.getString("extra_order_id"));
        }
    }
}
