package app.billing;

import com.android.billingclient.api.OooOO0_2;
import com.android.billingclient.api.OooOOOO_2;
import com.android.billingclient.api.OooOo00_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.payment2.GooglePayPayment;
import app.payment2.RestoreHandler;

public final class PurchaseHistoryListener implements OooOo00_2 {
    public final BillingManager outer;


    public PurchaseHistoryListener(BillingManager outer) {
        this.outer = outer;
    }

    @Override
    public void ʻ(OooOO0_2 billingResult, List<OooOOOO_2> purchasesList) {
        // History results are dropped entirely when no restoreCallback is registered.
        if (outer.restoreCallback == null) {
            return;
        }
        Map<String, OooOOOO_2> purchases = new HashMap<>();
        if (purchasesList != null && !purchasesList.isEmpty()) {
            for (OooOOOO_2 purchase : purchasesList) {
                // Entries with an empty ʻ() list are skipped, and a later entry with the same key
                // replaces an earlier one.
                if (!purchase.ʻ().isEmpty()) {
                    purchases.put(purchase.ʻ().get(0), purchase);
                }
            }
        }
        int responseCode = billingResult.ʻ;
        RestoreHandler handler = (RestoreHandler) outer.restoreCallback;
        int state = GooglePayPayment.sState;
        Objects.toString(purchases);
        // 已有缓存的商品时重新通知
        if (!handler.this$0.skuCache.skuItems.isEmpty()) {
            GooglePayPayment payment = handler.this$0;
            payment.onSkuItemsUpdated(payment.skuCache.skuItems);
        }
    }
}
