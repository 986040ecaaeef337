package app.billing.callback;

import billing.BillingResult;

/**
 * Told when a purchase was consumed (or failed to be): the result carries the purchase token.
 */
public interface ProductCallback {
    void onPurchaseUpdated(BillingResult result);
}
