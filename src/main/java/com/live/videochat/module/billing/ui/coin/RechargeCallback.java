package com.live.videochat.module.billing.ui.coin;

/**
 * Lets the recharge view toggle its loading state and request a retry.
 */
public interface RechargeCallback {

    void setLoading(boolean isLoading);

    void onRetry();
}
