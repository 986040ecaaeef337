/*
 * Observes a reward percentage and shows or hides the reward banner of LiveRechargeDialogFragment
 * to match.
 */
package app.billing.multipay;

import androidx.lifecycle.Observer;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;

public class RewardCoinsListener implements Observer {

    public final LiveRechargeDialogFragment dialog;

    public RewardCoinsListener(LiveRechargeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object value) {
        Integer rewardCoins = (Integer) value;
        // A null value leaves the banner as it was.
        if(rewardCoins == null) {
            return;
        }
        // Zero or negative hides the banner.
        if(rewardCoins <= 0) {
            dialog.binding.rewardView.setVisibility(View.GONE);
        } else {
            dialog.binding.rewardView.setVisibility(View.VISIBLE);
            // A percent sign is appended before formatting, e.g. 15 is passed as "15%".
            dialog.binding.rewardView.setText(dialog.getResources().getString(R.string.reward_coins_prize, rewardCoins + "%"));
        }
    }
}
