/*
 * Describes Paytm UPI as a payment channel built from an array of UPI pay entries: it groups them
 * into SKU items by placement and reports per-item options with the UPI icon and label. Purchase
 * and the setters store nothing, so only the option lookups, SKU map, name and reset act on state.
 */
package app.billing.payment.channel.provider;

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

public class PaytmUpiPaymentMethod implements PaymentChannel {
    private VCProto.PayTMUPIInfo[] upiInfos;
    private Context context;
    /**
     * Filled lazily on the first getSkuMap call from upiInfos, grouped by placement in entry
     * order.
     */
    private Map<Integer, List<SkuItem>> itemsByPlacement;

    public PaytmUpiPaymentMethod(Context context, VCProto.PayTMUPIInfo[] upiInfos) {
        this.upiInfos = upiInfos;
        this.context = context;
    }

    @Override
    public PaymentOption getPaymentOption(SkuItem item) {
        // Linear search for the first entry whose sku equals the item's product id; with none,
        // null is returned.
        for (VCProto.PayTMUPIInfo inf : upiInfos) {
            if (TextUtils.equals(inf.sku, item.getProductId())) {
                int counts = item.getCounts();
                PaymentOption option = new PaymentOption();
                option.iconRes = R.drawable.upi_pay_small;
                // Remaining is the entry's counts minus the item's, e.g. 10 and 4 give 6.
                option.remaining = inf.counts - counts;
                option.label = "PAYTM_UPI";
                return option;
            }
        }
        return null;
    }

    @Override
    public PaymentOption getDefaultOption() {
        PaymentOption option = new PaymentOption();
        option.iconRes = R.drawable.upi_pay_small;
        option.label = "PAYTM_UPI";
        return option;
    }

    @Override
    public void purchase(SkuItem skuItem, PaymentCallback callback) {
    }

    @Override
    public void setSource(String source) {

    }

    @Override
    public void setTargetJid(String targetJid) {

    }

    @Override
    public void setExtras(Bundle bundle) {

    }

    @Override
    public Map<Integer, List<SkuItem>> getSkuMap() {
        if (itemsByPlacement == null) {
            itemsByPlacement = new HashMap<>();
            for (VCProto.PayTMUPIInfo inf : upiInfos) {
                // One list per placement, created on first sight, e.g. placements 3, 3, 7 yield
                // {3: [two items], 7: [one item]}.
                List<SkuItem> items = itemsByPlacement.get(inf.placement);
                if (items == null) {
                    items = new ArrayList<>();
                    items.add(SkuItem.parsePayTMUPIInfo(inf));
                    itemsByPlacement.put(inf.placement, items);
                } else {
                    items.add(SkuItem.parsePayTMUPIInfo(inf));
                }
            }
        }
        return itemsByPlacement;
    }

    @Override
    public void setActivityName(String extras) {
    }

    @Override
    public void reset() {
        if (context != null) {
            context = null;
        }
        if (itemsByPlacement != null) {
            // Empties but keeps the map, so getSkuMap after reset returns an empty map rather than
            // re-parsing upiInfos.
            itemsByPlacement.clear();
        }
    }

    @Override
    public String getName() {
        return "UPI";
    }
}
