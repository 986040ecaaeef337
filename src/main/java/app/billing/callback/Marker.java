package app.billing.callback;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

/**
 * Receives the store's sku details keyed by product id (null on a failed query). Implementing
 * it without overriding ignores them.
 */
public interface Marker {
    default void onSkuDetails(Map<String, SkuDetails> details) {
    }
}
