/*
 * Payment channel backed by the CodaPInfo array given at construction. purchase posts an order
 * request built from the SKU and the channel's target field, fires the callback's onStart before
 * the request and onFinish when it answers or fails, and on a status-1 reply opens
 * CoDaWebPActivity with the returned link, order id and any extras. Both outcomes of order
 * creation are logged, and the purchase attempt is logged separately. getSkuMap groups SKUs by
 * placement on first use; reset drops the context and empties that map.
 */
package app.billing.payment.channel.provider;

import app.core.base.module.util.CountryUtil;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.CoDaWebPActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics3.EventTracker;
import app.billing.payment.channel.PaymentCallback;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;

import io.reactivex.functions.Consumer;

public class CodaPayChannel implements PaymentChannel {
    /**
     * Read by the response handlers when they run, so it holds whichever callback the most recent
     * purchase call supplied.
     */
    public PaymentCallback callback;
    /**
     * Built on the first getSkuMap call; reset clears it but keeps the instance, so getSkuMap
     * afterwards returns an empty map rather than rebuilding.
     */
    public Map<Integer, List<SkuItem>> skuMap;
    public Context context;
    /**
     * Must be non-null when getSkuMap or getPaymentOption iterates it.
     */
    public VCProto.CodaPInfo[] infos;
    public String source;
    public String targetJid;
    public String activityName;
    public Bundle extras;

    public CodaPayChannel(VCProto.CodaPInfo[] CodaPInfos, Context context) {
        this.infos = CodaPInfos;
        this.context = context;
    }

    @Override
    public void purchase(SkuItem skuItem, PaymentCallback callback) {
        this.callback = callback;
        // Lowercasing with Locale.US keeps the type key independent of the device locale; the
        // activityName parameter comes from the context's class name, while the launched page and
        // logs get the activityName field.
        RequestParams requestParams = RequestParams.create()
                .put("type", skuItem.getType().key.toLowerCase(Locale.US))
                .put("price", skuItem.getPrice())
                .put("currency", skuItem.getCurrency())
                .put("product_id", skuItem.getProductId())
                .put("targetJid", targetJid)
                .put("activityName", context.getClass().getSimpleName());
        if (callback != null) {
            callback.onStart();
        }
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestCodaPayOrder(requestParams), new Consumer<VCProto.CPayCreateOrderResponse>() {
                    @Override
                    public void accept(VCProto.CPayCreateOrderResponse response) throws Exception {
                        // onFinish runs before the status check, so progress ends on every reply,
                        // including failed ones.
                        PaymentCallback currentCallback = CodaPayChannel.this.callback;
                        if (currentCallback != null) {
                            currentCallback.onFinish();
                        }
                        // Only status 1 opens the payment page; any other reply is just logged
                        // below.
                        if (response != null && response.status == 1) {
                            Bundle data = new Bundle();
                            data.putString("EXTRA_URL", response.link);
                            data.putString("sku", skuItem.getProductId());
                            data.putString("extra_order_id", response.orderId);
                            data.putString("source", source);
                            data.putString("extra_currency", skuItem.getCurrency());
                            data.putString("extra_payment", "CODA");
                            data.putString("targetJid", targetJid);
                            data.putFloat("extra_log_discount", skuItem.getLogPurchasediscount());
                            data.putString("activityName", activityName);
                            // A positive micros value goes through
                            // CountryUtil.convertMicrosToUnit; a value of 0 or less falls back to
                            // the SKU's price string.
                            data.putString("extra_price_micros",
                                    skuItem.getPriceMicros() > 0 ? String.valueOf(CountryUtil.convertMicrosToUnit(skuItem.getPriceMicros())) : skuItem.getPrice());
                            // Added last, so extras keys replace any same-named entries set above.
                            if (extras != null) {
                                data.putAll(extras);
                            }
                            CoDaWebPActivity.start(context, data);
                        }
                        EventTracker.logCPayOrderCreateResult(response, source, skuItem.getProductId(), "", targetJid, activityName);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PaymentCallback currentCallback = CodaPayChannel.this.callback;
                        if (currentCallback != null) {
                            currentCallback.onFinish();
                        }
                        // Failures are logged with a null response and the throwable's message.
                        EventTracker.logCPayOrderCreateResult((VCProto.CPayCreateOrderResponse) null, source, skuItem.getProductId(), throwable.getMessage(), targetJid, activityName);
                    }
                });

        // Runs right after the request is subscribed, whatever its outcome.
        EventTracker.logCodaItemPurchase(skuItem.getProductId(), skuItem.getPrice(), String.valueOf(skuItem.getCounts()), source, "", targetJid, activityName);
    }

    @Override
    public void setTargetJid(String targetUserId) {
        this.targetJid = targetUserId;
    }

    @Override
    public Map<Integer, List<SkuItem>> getSkuMap() {
        // Example: infos with placements 1, 1, 2 give {1: [a, b], 2: [c]}, each list in array
        // order.
        if (skuMap == null) {
            skuMap = new HashMap<>();
            for (VCProto.CodaPInfo info : infos) {
                List<SkuItem> skuItems = skuMap.get(info.iabSku.placement);
                if (skuItems == null) {
                    skuItems = new ArrayList<>();
                    skuMap.put(info.iabSku.placement, skuItems);
                }
                skuItems.add(SkuItem.parseCodaPayInfo(info));
            }
        }
        return skuMap;
    }

    @Override
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public String getName() {
        return "CodaPay";
    }

    @Override
    public PaymentOption getPaymentOption(SkuItem skuItem) {
        PaymentOption paymentOption = null;
        // The first info whose iabSku.sku equals the product id wins; with no match the result is
        // null. Example: counts 5 with 2 consumed gives remaining 3, and the result can go
        // negative.
        for (VCProto.CodaPInfo info : infos) {
            if (TextUtils.equals(info.iabSku.sku, skuItem.getProductId())) {
                int userConsumeCount = skuItem.getCounts();
                paymentOption = new PaymentOption();
                paymentOption.iconRes = R.drawable.ic_codapay_sec;
                paymentOption.remaining = info.iabSku.counts - userConsumeCount;
                context.getResources().getString(R.string.multi_p_navi_coda_desc);
                paymentOption.label = "CODA";
                break;
            }
        }
        return paymentOption;
    }

    @Override
    public void reset() {
        // Clears the context used by purchase and getPaymentOption.
        if (context != null) {
            context = null;
        }
        if (skuMap != null) {
            skuMap.clear();
        }
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public PaymentOption getDefaultOption() {
        // This channel offers no default option.
        return null;
    }
}
