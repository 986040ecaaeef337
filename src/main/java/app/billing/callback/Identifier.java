package app.billing.callback;

import com.android.billingclient.api.Purchase;

import java.util.Map;

import app.billing.model.Holder;

/**
 * Receives purchase updates from BillingManager: the verified purchases keyed by sku with the
 * response code (a null map on a failed launch).
 */
public interface Identifier {
    void onPurchasesUpdated(Holder<Map<String, Purchase>> holder);
}
