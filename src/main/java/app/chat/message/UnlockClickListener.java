/*
 * Handles a click on the unlock dialog. If the account has enough gems for the message price, it
 * requests the unlock at once. Otherwise it opens a recharge dialog for the target jid, whose
 * callback retries the unlock after a purchase.
 */
package app.chat.message;

import android.view.View;

import com.live.videochat.module.billing.coin.RechargeDialogFragment;

import java.util.Objects;

import app.account.AccountHelper;

public final class UnlockClickListener implements View.OnClickListener {
    public final UnlockMessageDialog dialog;

    public UnlockClickListener(UnlockMessageDialog unlockMessageDialog) {
        this.dialog = unlockMessageDialog;
    }

    @Override
    public void onClick(View view) {
        UnlockMessageDialog unlockMessageDialog = this.dialog;
        int i = UnlockMessageDialog.REQUEST_CODE;
        Objects.requireNonNull(unlockMessageDialog);
        // messageModel.code is the price in gems, the same amount subtracted after a successful
        // unlock.
        if (AccountHelper.getInstance().hasEnoughGems(unlockMessageDialog.messageModel.code)) {
            unlockMessageDialog.requestUnlock();
            return;
        }
        // Not enough gems: open the recharge dialog, which retries the unlock on success.
        RechargeDialogFragment newInstance = RechargeDialogFragment.newInstance("unlock_message", unlockMessageDialog.targetJid);
        newInstance.callback = new UnlockPurchaseCallback(unlockMessageDialog);
        newInstance.show(unlockMessageDialog.getFragmentManager(), "tag_purchase_private_video");
    }
}
