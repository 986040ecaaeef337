package app.billing.callback;

import billing.BillingResult;

/**
 * Receives results through onResult and a separate onComplete signal.
 */
public interface CompletionCallback {
    void onResult(BillingResult result);

    void onComplete();
}
