package app.billing.purchase;

import app.billing.iab.PurchaseRecord;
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

    void handleVerifyResult(VCProto.IABVerifyResponse response, boolean isSuccess, ProductType type, PurchaseRecord record);

    void uqeryInventory(Holder<Map<String, PurchaseRecord>> holder);

    void onSkusLoaded(Map<Integer, List<SkuItem>> skuItemLists);

    void onPurchaseResult(Holder holder);

    void purchase(SkuItem skuItem);

    void restorePurchase(Holder<String> holder);
}
