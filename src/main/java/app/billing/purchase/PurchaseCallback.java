package app.billing.purchase;

import com.android.billingclient.api.Purchase;
import app.billing.model.Holder;
import app.billing.model.ProductType;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import java.util.List;
import java.util.Map;

/**
 * Receiver for purchase-flow state. handleVerifyResult gets the server response along with a
 * success flag, the product type and the verified record.
 */
public interface PurchaseCallback {
    void setLoading(boolean b);

    void setReady(boolean b);

    void handleVerifyResult(VCProto.IABVerifyResponse response, boolean isSuccess, ProductType type, Purchase record);

    void queryInventory(Holder<Map<String, Purchase>> holder);

    void onSkusLoaded(Map<Integer, List<SkuItem>> skuItemLists);

    /** Not every receiver follows these; they are ignored unless overridden. */
    default void onPurchaseResult(Holder holder) {
    }

    /** Google billing is not ready for this sku: the receiver may offer other payment. */
    default void purchaseItem(SkuItem skuItem) {
    }

    default void restorePurchases(Holder<String> holder) {
    }

    /** A consume finished; the holder carries the purchase token. */
    default void consumePurchase(Holder holder) {
    }
}
