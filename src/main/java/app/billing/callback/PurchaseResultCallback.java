package app.billing.callback;

import billing.BillingResult;

/**
 * Told the outcome of a purchase flow: the verified purchases by sku (null when the flow failed).
 */
public interface PurchaseResultCallback {
    void onPurchaseResult(BillingResult result);
}
