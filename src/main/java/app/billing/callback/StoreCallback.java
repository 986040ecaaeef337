package app.billing.callback;

import app.billing.store.SkuCache;

/**
 * Takes the store's sku details: they are merged into the sku cache it names.
 */
public interface StoreCallback {
    SkuCache getSkuCache();
}
