package app.billing.callback;

import billing.BillingResult;

/**
 * Told when the billing connection setup finishes (any result) and when the service
 * disconnects.
 */
public interface CompletionCallback {
    void onSetupFinished(BillingResult result);

    void onDisconnected();
}
