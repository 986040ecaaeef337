/*
 * Wraps the shared PaytmPayment singleton as a payment channel backed by an array of Paytm pay
 * entries. Setters store source, target, extras and activity name, and purchase copies them onto
 * the singleton, registers this object as its order listener and starts the payment. The singleton
 * reports order start and finish back through this class to the caller's PaymentCallback.
 * getSkuMap groups entries by placement once and caches the result, and reset detaches from the
 * singleton.
 */
package app.billing.payment.channel.provider;

import app.payment.paytm.PaytmPayment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.billing.payment.channel.PaymentCallback;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;

public class PaytmPaymentMethod implements PaymentChannel, PaytmPayment.OrderFlowListener {
    private VCProto.PTMPyInfo[] paytmInfos;
    private Context context;
    private String targetJid;
    private String source;
    /**
     * Built lazily by getSkuMap; null until first requested, then only cleared, never set back to
     * null.
     */
    private Map<Integer, List<SkuItem>> itemsByPlacement;
    /**
     * Latest callback given to purchase; onOrderStart and onOrderFinish forward to it and do
     * nothing while it is null.
     */
    private PaymentCallback callback;
    private Bundle extras;
    private String activityName;

    public PaytmPaymentMethod(Context context, VCProto.PTMPyInfo[] paytmInfos) {
        this.paytmInfos = paytmInfos;
        this.context = context;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }


    @Override
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public void onOrderFinish() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    @Override
    public void onOrderStart() {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public PaymentOption getDefaultOption() {
        PaymentOption option = new PaymentOption();
        option.iconRes = R.drawable.paytm_icon;
        option.label = "PAYTM";
        return option;
    }

    @Override
    public Map<Integer, List<SkuItem>> getSkuMap() {
        if (itemsByPlacement == null) {
            itemsByPlacement = new HashMap<>();
            // Keeps the entries' order within each placement, e.g. entries with placements 1, 2, 1
            // give {1: [first, third], 2: [second]}.
            for (VCProto.PTMPyInfo inf : paytmInfos) {
                List<SkuItem> items = itemsByPlacement.get(inf.placement);
                if (items == null) {
                    items = new ArrayList<>();
                    items.add(SkuItem.parsePayTMInfo(inf));
                    itemsByPlacement.put(inf.placement, items);
                } else {
                    items.add(SkuItem.parsePayTMInfo(inf));
                }
            }
        }
        return itemsByPlacement;
    }


    @Override
    public void purchase(SkuItem skuItem, PaymentCallback callback) {
        this.callback = callback;
        // The singleton is shared, so each purchase overwrites its fields; the setters must be
        // called before purchase for their values to take effect.
        PaytmPayment payment = PaytmPayment.getInstance();
        payment.source = source;
        payment.mContext = context;
        payment.targetJid = targetJid;
        payment.activityName = activityName;
        payment.sessionBundle = extras;
        payment.callback = this;
        PaytmPayment.getInstance().startPayment(skuItem.getProductId(), skuItem.getPrice(), skuItem.getSubTitle(), skuItem.getLogPurchasediscount());
    }

    @Override
    public PaymentOption getPaymentOption(SkuItem skuItem) {
        for (VCProto.PTMPyInfo inf : paytmInfos) {
            if (TextUtils.equals(inf.sku, skuItem.getProductId())) {
                int counts = skuItem.getCounts();
                PaymentOption option = new PaymentOption();
                option.iconRes = R.drawable.paytm_icon;
                // Entry counts minus the item's counts, e.g. 5 and 2 give 3; the result goes
                // negative when the item's counts are larger.
                option.remaining = inf.counts - counts;
                option.label = "PAYTM";
                return option;
            }
        }
        // Null when no entry has the item's product id.
        return null;
    }

    @Override
    public void reset() {
        PaytmPayment payment = PaytmPayment.getInstance();
        // Clears the singleton's context and listener only while this instance is still its
        // listener, so resetting an older channel leaves a newer registration intact.
        if (payment.callback == this)
            payment.mContext = null;
        if (payment.callback == this)
            payment.callback = null;
        if (context != null) {
            context = null;
        }
        if (itemsByPlacement != null) {
            // Clearing keeps the map non-null, so later getSkuMap calls return this empty map
            // instead of rebuilding it.
            itemsByPlacement.clear();
        }
    }

    @Override
    public String getName() {
        return "paytm";
    }

}
