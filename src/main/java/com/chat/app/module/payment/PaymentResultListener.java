package com.chat.app.module.payment;

/**
 * Told how a recharge started from a dialog ended: paid (true) or not, or closed without paying.
 */
public interface PaymentResultListener {
    void onPurchaseResult(boolean success);

    void onCancel();
}
