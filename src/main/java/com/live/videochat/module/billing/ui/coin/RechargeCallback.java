package com.live.videochat.module.billing.ui.coin;

import app.payment.paytm.ProgressCallback;

/**
 * Lets the recharge view toggle its loading state and request a retry.
 * It is the recharge dialogs' ProgressCallback under other names: setLoading(true/false) is the
 * purchase result (onVisibilityChange), onRetry is the dialog closed without buying (onShow), so a
 * RechargeCallback can be given to LiveRechargeDialogFragment.dismissListener and
 * RechargeDialogFragment.listener.
 */
public interface RechargeCallback extends ProgressCallback {

    void setLoading(boolean isLoading);

    void onRetry();

    @Override
    default void onVisibilityChange(boolean isVisible) {
        setLoading(isVisible);
    }

    @Override
    default void onShow() {
        onRetry();
    }
}
