/*
 * Empty listener type; SkuCache casts its instance to GooglePayPayment before each use.
 */
package app.billing.store;

public interface SkuCacheListener {
}
