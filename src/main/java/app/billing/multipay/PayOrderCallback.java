/*
 * Handles the server's reply to a create-order request as an RxJava consumer. It logs the outcome,
 * then on a status of 1 opens WebPmentActivity with the payment link and the order details. For
 * any other status or a null reply, it asks the presenter's view to show the GPay page.
 */
package app.billing.multipay;

import app.topup.payment.AppConfig;
import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import android.os.Bundle;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.WebPmentActivity;
import com.live.videochat.module.billing.coin.MultiPTPresent;

public class PayOrderCallback implements Consumer {

    public final MultiPTPresent present;
    public final AppConfig orderInfo;

    public PayOrderCallback(MultiPTPresent present, AppConfig orderInfo) {
        this.present = present;
        this.orderInfo = orderInfo;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any other object type fails this cast with a ClassCastException before anything is
        // logged.
        VCProto.GpayCreateOrderResponse gpayCreateOrderResponse = (VCProto.GpayCreateOrderResponse) o;
        // Logging happens before the status check, so failed and null replies are recorded too.
        EventTracker.logGpayOrderCreateResult(gpayCreateOrderResponse, present.productName, orderInfo.subtitle, null, present.userId, present.sessionId);
        if(gpayCreateOrderResponse != null && gpayCreateOrderResponse.status == 1) {
            Bundle bundle = new Bundle();
            // "EXTRA_URL" is the same key that PaymentWebFragment.newInstance uses for its page
            // URL.
            bundle.putString("EXTRA_URL", gpayCreateOrderResponse.link);
            bundle.putString("extra_payment", orderInfo.subtitle);
            bundle.putString("extra_sku", present.skuItem.getProductId());
            bundle.putString("extra_item_name", orderInfo.title);
            bundle.putString("extra_order_id", gpayCreateOrderResponse.orderId);
            bundle.putString("source", present.productName);
            bundle.putString("extra_currency", present.skuItem.getCurrency());
            bundle.putString("extra_price_micros", String.valueOf(present.skuItem.getPriceMicros()));
            // Keys are filled exactly as written here, so "targetJid" carries the user id and
            // "activityName" carries the session id.
            bundle.putString("targetJid", present.userId);
            bundle.putString("activityName", present.sessionId);
            WebPmentActivity.start(present.context, bundle);
        } else {
            present.view.showGPayPage();
        }
    }
}
