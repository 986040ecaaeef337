/*
 * A product screen that lists the PhonePe products from PaymentChannelManager's channel response
 * and starts a PhonePe payment when one is tapped. createAdapter fills a MultiTypeAdapter with
 * only the coins-store placement. A tap goes to phonePePayListener, which shows loading, converts
 * the item to a SkuItem, logs the click and passes it to AppContext.startPayment with a
 * PhonePeOrderCallback. buildPayBundle turns this activity's fields and an order response into the
 * extras that PhonePPActivity expects.
 */
package com.live.videochat.module.billing.ppe;

import app.common.chat.util.AppContext;
import app.billing.purchase.PaymentScene;
import vip.phonepe.PhonePeOrderCallback;
import vip.phonepe.PhonePeProductBinder;
import app.billing.payment.channel.PaymentChannelManager;
import app.analytics3.EventTracker;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.upi.BaseProductActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PPeProductActivity extends BaseProductActivity {

    public OnItemClickListener<VCProto.PhonePePayInfo> phonePePayListener = (item) -> {
        // Taps are ignored while a loading indicator is shown, which blocks a second purchase from
        // starting during a pending one.
        if (progressShown)
            return;
        if (item != null) {
            showLoading();
            SkuItem skuItem = SkuItem.parsePhonePePayInfo(item);
            EventTracker.logKeyValueEvent("event_phonepe_item_click_purchase", "sku", skuItem.getProductId());
            // targetJid and activityName come from BaseProductActivity, and the callback receives
            // both this activity and the parsed SKU.
            AppContext.startPayment(this, skuItem, targetJid, activityName,
                    new PhonePeOrderCallback(this, skuItem));
        }
    };

    public static void start(Context context, String source, String targetJid, String activityName, Bundle purchaseInfo) {
        Intent intent = new Intent(context, PPeProductActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("activityName", activityName);
        // The purchase info travels as one nested Bundle under "purchase_info".
        intent.putExtra("purchase_info", purchaseInfo);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.PhonePePayInfo.class, new PhonePeProductBinder(phonePePayListener));
        List<Object> items = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        // A missing or empty product array leaves the adapter with an empty list.
        if (response != null && response.phonePePayInfo != null && response.phonePePayInfo.length > 0) {
            // 按 placement 对 PhonePe 商品分组
            Map<Integer, List<VCProto.PhonePePayInfo>> groups = new HashMap<>();
            for (VCProto.PhonePePayInfo info : response.phonePePayInfo) {
                List<VCProto.PhonePePayInfo> list;
                if ((list = groups.get(info.placement)) == null) {
                    list = new ArrayList<>();
                    list.add(info);
                    groups.put(info.placement, list);
                } else {
                    list.add(info);
                }
            }
            // Of all the groups, only the list keyed by PaymentScene.COINS_STORE.value is shown,
            // and its items keep their order from the response.
            items.addAll(groups.get(PaymentScene.COINS_STORE.value));
        }
        adapter.setItems(items);
        return adapter;
    }

    @Override
    public void initViews2() {
        super.initViews2();
        EventTracker.logSingleEvent("event_phonepe_products_page_show");
    }

    /**
     * The keys written here match what PhonePPActivity reads: "EXTRA_URL" is required by its start
     * method, and "sku", "source" and "extra_order_id" are read in parseArguments.
     */
    public static Bundle buildPayBundle(@NonNull PPeProductActivity activity, VCProto.PhonePeOrderResponse response, SkuItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("source", activity.source);
        bundle.putString("targetJid", activity.targetJid);
        bundle.putString("EXTRA_URL", response.targetURL);
        bundle.putString("sku", item.getProductId());
        bundle.putString("extra_order_id", response.orderId);
        bundle.putString("activityName", activity.activityName);
        bundle.putString("extra_payment_method", response.method);
        bundle.putString("extra_call_back", response.callbackURL);
        bundle.putString("extra_price_micros", response.txnAmount);
        bundle.putFloat("extra_log_discount", item.getLogPurchasediscount());
        return bundle;
    }
}
