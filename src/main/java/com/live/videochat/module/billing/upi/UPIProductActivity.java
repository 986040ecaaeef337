/*
 * UPI product screen built on BaseProductActivity. Its list comes from the payment channel
 * response cached in PaymentChannelManager, keeping only entries placed in the coins store. A tap
 * is ignored while an order is in progress or once the activity is no longer alive. Otherwise it
 * needs a non-empty UPI URI that some installed app can open; only then does the tap log an event
 * and show UpiPaymentFragment for the chosen SKU. In every other case a toast says no UPI app is
 * installed.
 */
package com.live.videochat.module.billing.upi;

import app.billing.purchase.PaymentScene;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.channel.ui.UpiPaymentFragment;
import app.upi.order.PayTmUpiProductAdapter;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UPIProductActivity extends BaseProductActivity {
    public static void start(Context context, String source, String targetJid, String activityName, Bundle purchaseInfo) {
        Intent intent = new Intent(context, UPIProductActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("activityName", activityName);
        intent.putExtra("purchase_info", purchaseInfo);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter starts empty, and the filtered list is set once at the end of this method.
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        // Each PayTMUPIInfo item is rendered by PayTmUpiProductAdapter, which reports taps to
        // upiItemListener.
        adapter.register(VCProto.PayTMUPIInfo.class, new PayTmUpiProductAdapter(upiItemListener));
        List<VCProto.PayTMUPIInfo> items = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        // With no cached response or no UPI entries, the adapter gets an empty list.
        if (response != null && response.payTMUPIInfo != null && response.payTMUPIInfo.length > 0) {
            // Groups entries by placement while keeping their response order. For example,
            // placements [1, 2, 1] for a, b, c give {1: [a, c], 2: [b]}.
            Map<Integer, List<VCProto.PayTMUPIInfo>> placeToPc = new HashMap<>();
            for (VCProto.PayTMUPIInfo pc : response.payTMUPIInfo) {
                List<VCProto.PayTMUPIInfo> temp = placeToPc.get(pc.placement);
                if (temp == null) {
                    temp = new ArrayList<>();
                    temp.add(pc);
                    placeToPc.put(pc.placement, temp);
                } else {
                    temp.add(pc);
                }
            }
            // Only the coins-store group is shown; entries with any other placement are dropped.
            List<VCProto.PayTMUPIInfo> storeItems = placeToPc.get(PaymentScene.COINS_STORE.value);
            if (storeItems != null) {
                items.addAll(storeItems);
            }
        }
        adapter.setItems(items);
        return adapter;
    }

    public OnItemClickListener<VCProto.PayTMUPIInfo> upiItemListener = new OnItemClickListener<VCProto.PayTMUPIInfo>() {
        @Override
        public void onItemClick(VCProto.PayTMUPIInfo data) {
            // progressShown is true between onOrderStart and onOrderFinish, so taps made during an
            // order do nothing.
            if (progressShown || !AppUtils.isActivityAlive(UPIProductActivity.this)) {
                return;
            }
            VCProto.UPIConfig upiConfig = PaymentChannelManager.getInstance().getUpiConfig();
            // A missing config or empty URI gets the same toast as a missing UPI app, and no click
            // event is logged.
            if (upiConfig == null || TextUtils.isEmpty(upiConfig.upiURI)) {
                Toast.makeText(UPIProductActivity.this, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
            } else {
                String sku = data.sku;
                String targetJid = UPIProductActivity.this.targetJid;
                String activityName = UPIProductActivity.this.activityName;
                Map<String, String> params = EventTracker.createEventParams();
                params.put("sku", sku);
                params.put("activityName", activityName);
                params.put("targetJid", targetJid);
                EventTracker.sendEvent("event_upi_item_click_purchase", params);
                // This intent only probes whether some app can handle the UPI URI; it is never
                // started.
                Intent testIntent = new Intent(Intent.ACTION_VIEW);
                Uri data1 = Uri.parse(upiConfig.upiURI);
                testIntent.setData(data1);
                if (testIntent.resolveActivity(getPackageManager()) != null) {
                    // The tapped entry is converted to a SkuItem and shown with the page's source.
                    SkuItem skuItem = SkuItem.parsePayTMUPIInfo(data);
                    UpiPaymentFragment.newInstance(false, source, skuItem, 0).show(getSupportFragmentManager(), "SelectUPIFragment");
                } else {
                    //未安装upi app
                    Toast.makeText(UPIProductActivity.this, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void initViews2() {
        // super runs first so that the base fields and adapter are in place before the page-show
        // event is logged.
        super.initViews2();
        EventTracker.logSingleEvent("event_upi_products_page_show");
    }
}
