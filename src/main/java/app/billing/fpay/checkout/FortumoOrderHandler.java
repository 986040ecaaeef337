/*
 * Handles the Fortumo web create-order response as an RxJava Consumer. It hides the activity's
 * progress bar and, on success, opens FPWebResultActivity with the payment link, order id and
 * product details. It then logs the result as "success" or "failed" with the same product and
 * activity fields in either case.
 */
package app.billing.fpay.checkout;

import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FPWebResultActivity;
import com.live.videochat.module.billing.fpay.FTProductsActivity;

public class FortumoOrderHandler implements Consumer {

    public final FTProductsActivity activityRef;
    public final VCProto.FTProduct productRef;

    public FortumoOrderHandler(FTProductsActivity activity, VCProto.FTProduct product) {
        activityRef = activity;
        productRef = product;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.FPayWebCreateOrderResponse webCreateOrderRes = (VCProto.FPayWebCreateOrderResponse) o;
        if (activityRef.binding != null) {
            ProgressBar progressBar = activityRef.binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        String resultString = "failed";
        String logMessage = "return response " + webCreateOrderRes;
        // Only a non-null response whose status equals 1 opens the web checkout. A null response
        // or any other status skips navigation and is logged as failed.
        if (webCreateOrderRes != null && webCreateOrderRes.status == 1) {
            // to FPWebResultActivity
            VCProto.FTProduct ftProduct = productRef;
            {
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_URL", webCreateOrderRes.link);
                bundle.putString("sku", ftProduct.iabSku.sku);
                bundle.putString("extra_order_id", webCreateOrderRes.orderId);
                bundle.putString("source", activityRef.source);
                bundle.putString("extra_currency", ftProduct.currency);
                bundle.putString("extra_payment", "FORTUMO");
                bundle.putString("extra_price_micros", ftProduct.price);

                // A positive discount is passed on as is (0.8 stays 0.8). Zero or a negative value
                // becomes 1.0.
                float discount = ftProduct.iabSku.logPurchasediscount > 0 ? ftProduct.iabSku.logPurchasediscount : 1.0f;
                bundle.putFloat("extra_log_discount", discount);
                bundle.putString("type", "Fortumo_Web");
                bundle.putString("count", String.valueOf(ftProduct.iabSku.counts));
                bundle.putString("country_code", activityRef.countryCode);
                bundle.putString("EXTRA_TITLE", ftProduct.iabSku.title);
                bundle.putString("service_id", ftProduct.serviceId);
                bundle.putString("targetJid", activityRef.targetJid);
                bundle.putString("activityName", activityRef.activityName);
                // putAll runs last, so any purchase-info key with the same name overrides the
                // value set above.
                if (activityRef.getPurchaseInfo() != null) {
                    bundle.putAll(activityRef.getPurchaseInfo());
                }
                FPWebResultActivity.start(activityRef, bundle);
            }
            resultString = "success";
        }

        // Runs on both paths, so exactly one order event is logged per response, carrying
        // resultString.
        EventTracker.logFortumoOrderCreate(resultString,
                activityRef.source,
                productRef.iabSku.sku,
                activityRef.countryCode,
                String.valueOf(productRef.iabSku.counts),
                activityRef.targetJid,
                activityRef.activityName);
    }

}
