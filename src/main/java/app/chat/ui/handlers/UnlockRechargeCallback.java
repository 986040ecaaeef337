/*
 * Retries a message unlock after recharging. When the recharge dialog reports visibility true, it
 * calls requestUnlock on the waiting UnlockMessageDialog; onShow does nothing.
 */
package app.chat.ui.handlers;

import app.payment.paytm.ProgressCallback;

public class UnlockRechargeCallback implements ProgressCallback {
    public final UnlockMessageDialog dialog;

    public UnlockRechargeCallback(UnlockMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        if (visible) {
            dialog.requestUnlock();
        }
    }

    @Override
    public void onShow() {

    }
}
