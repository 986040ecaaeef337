package app.billing.callback;

import billing.BillingResult;

/**
 * Single-method callback that receives one BillingResult through onResult.
 */
public interface ProductCallback {
    void onResult(BillingResult result);
}
