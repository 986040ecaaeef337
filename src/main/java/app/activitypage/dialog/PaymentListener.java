/*
 * Callbacks a payment flow uses to report loaded SKUs, grouped under integer keys, and the outcome
 * of an in-app purchase verification.
 */
package app.activitypage.dialog;

import com.android.billingclient.api.Purchase;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;

import java.util.List;
import java.util.Map;

import app.billing.sku.SkuType;

public interface PaymentListener {
    void onBillingSkusLoaded(Map<Integer, List<SkuItem>> map);

    void onBillingIABResult(VCProto.IABVerifyResponse iABVerifyResponse, boolean z, SkuType skuType, Purchase purchase);
}
