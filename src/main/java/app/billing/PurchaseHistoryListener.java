/*
 * Handles a purchase-history query for BillingManager. When restoreCallback is set, it indexes the
 * returned records by their first product id. Then, if the restore callback's SKU cache already
 * holds items, it pushes those groups to the cache's listener, which is cast to GooglePayPayment.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.payment2.GooglePayPayment;
import app.billing.store.SkuCache;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public final BillingManager outer;


    public PurchaseHistoryListener(BillingManager outer) {
        this.outer = outer;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
        // With no restore callback, the response is ignored entirely.
        if (outer.restoreCallback == null) {
            return;
        }
        Map<String, PurchaseHistoryRecord> purchases = new HashMap<>();
        if (purchasesList != null && !purchasesList.isEmpty()) {
            for (PurchaseHistoryRecord purchase : purchasesList) {
                // Entries with an empty getSkus() list are skipped, and a later entry with the same key
                // replaces an earlier one.
                if (!purchase.getSkus().isEmpty()) {
                    purchases.put(purchase.getSkus().get(0), purchase);
                }
            }
        }
        int responseCode = billingResult.getResponseCode();
        SkuCache skuCache = outer.restoreCallback.getSkuCache();
        Objects.toString(purchases);
        // 已有缓存的商品时重新通知
        if (!skuCache.skuItemsByPlacement.isEmpty()) {
            GooglePayPayment payment = (GooglePayPayment) skuCache.listener;
            payment.applySkuGroups(skuCache.skuItemsByPlacement);
        }
    }
}
