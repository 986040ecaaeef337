/*
 * Payment channel over the GPInfo array given at construction; the payment string passed in names
 * the channel, is sent with each order and picks how options are shown. purchase fires onStart,
 * posts an order request with SKU, price, payment, target and activity, and on reply logs the
 * result and calls onFinish before checking status. A status-1 reply opens WebPmentActivity with
 * the link, order id, a site tag and any extras. getSkuMap groups SKUs by placement on first use,
 * and reset drops the context and empties the map.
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
import com.live.videochat.module.billing.GProductsActivity;
import com.live.videochat.module.billing.WebPmentActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics3.EventTracker;
import app.billing.payment.channel.PaymentCallback;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;

import io.reactivex.functions.Consumer;

public class GPayChannel implements PaymentChannel {

    /**
     * Returned by getName, sent as the order's payment parameter, and matched in getPaymentOption
     * to choose icon and label.
     */
    public String payment;

    /**
     * Built on the first getSkuMap call; after reset it stays an empty map rather than being
     * rebuilt.
     */
    public Map<Integer, List<SkuItem>> skuMap;
    public Context context;
    public VCProto.GPInfo[] infos;
    public String source;
    public String targetJid;
    public String activityName;
    public Bundle extras;

    public GPayChannel(Context context, VCProto.GPInfo[] gpInfos, String payment) {
        this.payment = payment;
        this.context = context;
        this.infos = gpInfos;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setTargetJid(String targetUserId) {
        this.targetJid = targetUserId;
    }

    @Override
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }


    @Override
    public String getName() {
        return payment;
    }

    @Override
    public void purchase(final SkuItem item, final PaymentCallback callback) {
        // Fires before the request is built, so onFinish in either handler pairs with it.
        if (callback != null) {
            callback.onStart();
        }
        RequestParams params = new RequestParams();
        params.put("sku", item.getProductId());
        params.put("type", item.getType().key);
        params.put("currency", item.getCurrency());
        params.put("payment", payment);
        params.put("price", item.getPrice());
        params.put("isVerify", 1);
        params.put("targetJid", targetJid);
        params.put("activityName", activityName);
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestGPayCreateOrder(params),
                new Consumer<VCProto.GpayCreateOrderResponse>() {
                    @Override
                    public void accept(VCProto.GpayCreateOrderResponse response) throws Exception {
                        String site = "main";
                        // Example: a GProductsActivity context tags the log "multi"; any other
                        // context, or a null one, gives "main".
                        if (context instanceof GProductsActivity) {
                            site = "multi";
                        }
                        // Logged for every reply, including null or non-1 status, before onFinish.
                        EventTracker.logGpayOrderCreateResult(response, source, payment, site, targetJid, activityName);
                        if (callback != null) {
                            callback.onFinish();
                        }

                        // Only status 1 opens the payment page.
                        if (response != null && response.status == 1) {
                            Bundle data = new Bundle();
                            data.putString("EXTRA_URL", response.link);
                            data.putString("extra_payment", payment);
                            data.putString("extra_item_name", item.getTitle());
                            data.putString("extra_order_id", response.orderId);
                            data.putString("source", source);
                            data.putString("extra_currency", item.getCurrency());
                            data.putString("sku", item.getProductId());
                            // A positive micros value goes through
                            // CountryUtil.convertMicrosToUnit; otherwise the SKU's total price
                            // string is used.
                            data.putString("extra_price_micros", item.getPriceMicros() > 0 ?
                                    String.valueOf(CountryUtil.convertMicrosToUnit(item.getPriceMicros())) : item.getTotalPrice());
                            // Same site rule as the log above, so the page and event carry
                            // matching tags.
                            if (context instanceof GProductsActivity) {
                                data.putString("site", "multi");
                            } else {
                                data.putString("site", "main");
                            }
                            data.putString("targetJid", targetJid);
                            data.putString("activityName", activityName);
                            data.putFloat("extra_log_discount", item.getLogPurchasediscount());
                            // Added last, so extras keys replace any same-named entries set above.
                            if (null != extras) {
                                data.putAll(extras);
                            }
                            WebPmentActivity.start(context, data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path only ends progress; no event is logged here.
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }


    @Override
    public Map<Integer, List<SkuItem>> getSkuMap() {
        // Example: infos with placements 3, 3, 7 give {3: [a, b], 7: [c]}, each list in array
        // order.
        if (skuMap == null) {
            skuMap = new HashMap<>();
            for (VCProto.GPInfo gpInfo : infos) {
                List<SkuItem> gpInfos = skuMap.get(gpInfo.placement);
                if (gpInfos == null) {
                    gpInfos = new ArrayList<>();
                    gpInfos.add(SkuItem.parseGPayInfo(gpInfo));
                    skuMap.put(gpInfo.placement, gpInfos);
                } else {
                    gpInfos.add(SkuItem.parseGPayInfo(gpInfo));
                }
            }
        }
        return skuMap;
    }

    @Override
    public PaymentOption getPaymentOption(SkuItem skuItem) {
        PaymentOption paymentOption = null;
        // Stops at the first info whose sku equals the product id; with no match the result is
        // null. Example: payment "gpay" with counts 10 and 3 consumed gives remaining 7 and the
        // ic_cuzdn icon.
        for (VCProto.GPInfo info : infos) {
            if (TextUtils.equals(info.sku, skuItem.getProductId())) {
                int userConsumeCount = skuItem.getCounts();
                // A payment string outside these four cases leaves the option null even when the
                // SKU matched.
                switch (payment) {
                    case "gpay":
                        paymentOption = new PaymentOption();
                        paymentOption.iconRes = R.drawable.ic_cuzdn;
                        paymentOption.remaining = info.counts - userConsumeCount;
                        paymentOption.label = "gpay";
                        break;
                    case "havale":
                        paymentOption = new PaymentOption();
                        paymentOption.iconRes = R.drawable.ic_atm;
                        paymentOption.remaining = info.counts - userConsumeCount;
                        paymentOption.label = "havale";
                        break;
                    case "krediKarti":
                        paymentOption = new PaymentOption();
                        paymentOption.iconRes = R.drawable.ic_card;
                        paymentOption.remaining = info.counts - userConsumeCount;
                        paymentOption.label = "krediKarti";
                        break;
                    case "mobilOdeme":
                        paymentOption = new PaymentOption();
                        paymentOption.iconRes = R.drawable.ic_phone;
                        paymentOption.remaining = info.counts - userConsumeCount;
                        paymentOption.label = "mobilOdeme";
                        break;
                }
                // Leaves the loop after the first matching SKU whether or not a case applied.
                break;
            }
        }
        return paymentOption;
    }

    @Override
    public void reset() {
        // Clears the context that purchase uses to pick the site and launch the page.
        if (context != null) {
            context = null;
        }
        if (skuMap != null) {
            skuMap.clear();
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public PaymentOption getDefaultOption() {
        // This channel offers no default option.
        return null;
    }
}
