/*
 * Recharge callback that retries a message unlock: when setLoading reports true, it calls
 * requestUnlock on the dialog it was built with. A false value and onRetry do nothing.
 */
package app.chat.message;

import com.live.videochat.module.billing.ui.coin.RechargeCallback;

public final class UnlockPurchaseCallback implements RechargeCallback {
    public final UnlockMessageDialog dialog;

    @Override
    public final void setLoading(boolean purchased) {
        if (purchased) {
            UnlockMessageDialog unlockMessageDialog = this.dialog;
            int i = UnlockMessageDialog.REQUEST_CODE;
            unlockMessageDialog.requestUnlock();
        }
    }

    public UnlockPurchaseCallback(UnlockMessageDialog unlockMessageDialog) {
        this.dialog = unlockMessageDialog;
    }

    @Override
    public final void onRetry() {
    }
}
