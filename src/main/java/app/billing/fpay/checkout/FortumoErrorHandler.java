/*
 * Handles a failed Fortumo web order creation as an RxJava Consumer. It hides the activity's
 * progress bar and logs a "failed" order event with the product's SKU and count and the activity's
 * source, country, target and name. It then prints the stack trace.
 */
package app.billing.fpay.checkout;

import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import android.view.View;
import android.widget.ProgressBar;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FTProductsActivity;

public class FortumoErrorHandler implements Consumer {

    public final FTProductsActivity activityRef;
    public final VCProto.FTProduct productRef;

    public FortumoErrorHandler(FTProductsActivity activity, VCProto.FTProduct product) {
        activityRef = activity;
        productRef = product;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast assumes the stream delivers a Throwable. Any other object throws
        // ClassCastException.
        Throwable throwable = (Throwable) o;
        // binding or its progress bar may be null, in which case hiding is skipped but logging
        // still happens.
        if (activityRef.binding != null) {
            ProgressBar progressBar = activityRef.binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        EventTracker.logFortumoOrderCreate("failed",
                activityRef.source,
                productRef.iabSku.sku,
                activityRef.countryCode,
                String.valueOf(productRef.iabSku.counts),
                activityRef.targetJid,
                activityRef.activityName);
        throwable.printStackTrace();
    }
}
