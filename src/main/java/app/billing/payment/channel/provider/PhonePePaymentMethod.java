/*
 * Offers PhonePe as a payment channel built from an array of PhonePe pay entries. Purchase asks
 * AppContext.startPayment for an order and, on success, opens PhonePPActivity with a bundle that
 * merges the stored extras with the order response and the setter-supplied source, target and
 * activity name. The caller's PaymentCallback sees onStart before the request and onFinish once it
 * succeeds or fails. Entries are grouped by placement into a cached SKU map, and reset drops the
 * context and empties that map.
 */
package app.billing.payment.channel.provider;

import app.common.chat.util.AppContext;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.ppe.PhonePPActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.billing.payment.channel.PaymentCallback;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;

public class PhonePePaymentMethod implements PaymentChannel {
    private VCProto.PhonePePayInfo[] payInfos;
    private Context context;
    private String source;
    private String targetJid;
    /**
     * Null until the first getSkuMap call; reset only clears it, so it is not rebuilt afterwards.
     */
    private Map<Integer, List<com.live.videochat.module.bi.SkuItem>> itemsByPlacement;
    private Bundle extras;
    private String activityName;

    public PhonePePaymentMethod(Context context, VCProto.PhonePePayInfo[] payInfos) {
        this.context = context;
        this.payInfos = payInfos;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public String getName() {
        return "PHONE_PE";
    }

    @Override                                                                   
    public void purchase(final com.live.videochat.module.bi.SkuItem skuItem, final PaymentCallback callback) {
        if (callback != null) {
            // Signalled before the order request; the matching onFinish comes from one of the
            // ApiCallback branches below.
            callback.onStart();
        }
        if (skuItem != null) {
            AppContext.startPayment(context, skuItem, targetJid, activityName, new ApiCallback<VCProto.PhonePeOrderResponse>() {
                @Override
                public void onSuccess(VCProto.PhonePeOrderResponse result) {
                    if (callback != null) {
                        // Finish is reported before the activity is launched, once the order
                        // response is in hand.
                        callback.onFinish();
                    }
                    // Starts from a copy of the extras so the keys below are added to the copy,
                    // not to the bundle given to setExtras.
                    Bundle bundle = new Bundle(extras);
                    bundle.putString("source", source);
                    bundle.putString("targetJid", targetJid);
                    // Payment URL, order id, method, callback URL and amount all come from the
                    // order response and are passed to PhonePPActivity under these keys.
                    bundle.putString("EXTRA_URL", result.targetURL);
                    bundle.putString("sku", skuItem.getProductId());
                    bundle.putString("extra_order_id", result.orderId);
                    bundle.putString("activityName", activityName);
                    bundle.putString("extra_payment", "PHONEPE");
                    bundle.putString("extra_payment_method", result.method);
                    bundle.putString("extra_call_back", result.callbackURL);
                    bundle.putString("extra_price_micros", result.txnAmount);
                    bundle.putFloat("extra_log_discount", skuItem.getLogPurchasediscount());
                    PhonePPActivity.start(context, bundle);
                }

                @Override
                public void onFail(String err) {
                    if (callback != null) {
                        callback.onFinish();
                    }
                    // Shows the failure text as a short toast on the application-wide context
                    // rather than the stored one.
                    Toast.makeText(App.instance, err, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    @Override
    public Map<Integer, List<com.live.videochat.module.bi.SkuItem>> getSkuMap() {
        if (itemsByPlacement == null) {
            itemsByPlacement = new HashMap<>();
            for (VCProto.PhonePePayInfo info : payInfos) {
                // The local list shadows the payInfos field; each entry is appended after its
                // placement's list is created if missing, e.g. placements 2, 5, 2 give {2: [first,
                // third], 5: [second]}.
                List<com.live.videochat.module.bi.SkuItem> payInfos = itemsByPlacement.get(info.placement);
                if (payInfos == null) {
                    payInfos = new ArrayList<>();
                    itemsByPlacement.put(info.placement, payInfos);
                }
                payInfos.add(com.live.videochat.module.bi.SkuItem.parsePhonePePayInfo(info));
            }
        }
        return itemsByPlacement;
    }

    @Override
    public PaymentOption getDefaultOption() {
        PaymentOption option = new PaymentOption();
        option.label = "PHONEPE";
        option.iconRes = R.drawable.ic_phonepe;
        return option;
    }

    @Override
    public PaymentOption getPaymentOption(com.live.videochat.module.bi.SkuItem skuItem) {
        for (VCProto.PhonePePayInfo inf : payInfos) {
            if (TextUtils.equals(inf.sku, skuItem.getProductId())) {
                int counts = skuItem.getCounts();
                // Unlike getDefaultOption, this option gets no label, only the icon and remaining
                // count.
                PaymentOption option = new PaymentOption();
                option.iconRes = R.drawable.ic_phonepe;
                // E.g. an entry counts of 3 and item counts of 1 give a remaining of 2.
                option.remaining = inf.counts - counts;
                return option;
            }
        }
        return null;
    }

    @Override
    public void reset() {
        // Drops the context, so a purchase after reset passes a null context to startPayment.
        if (context != null) {
            context = null;
        }
        if (itemsByPlacement != null) {
            itemsByPlacement.clear();
        }
    }
}
