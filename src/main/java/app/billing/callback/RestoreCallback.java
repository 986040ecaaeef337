package app.billing.callback;

import app.billing.store.SkuCache;

/**
 * Takes the purchase history: the sku items of the cache it names are published again.
 */
public interface RestoreCallback {
    SkuCache getSkuCache();
}
