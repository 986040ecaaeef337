/*
 * Shows or hides the reward label of a RechargeDialogFragment from an Integer value, written as a
 * percentage. Null leaves the label unchanged, zero or less hides it, and a positive value such as
 * 15 becomes "15%" in the reward_coins_prize string.
 */
package app.billing.multipay;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;

public class RechargePrizeConsumer implements Observer {
    public final RechargeDialogFragment fragment;

    public RechargePrizeConsumer(RechargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Any value that is not an Integer makes this cast throw ClassCastException.
        Integer rewardCoinsPrize = (Integer) value;
        if (rewardCoinsPrize == null) {
            return;
        }
        if (rewardCoinsPrize <= 0) {
            // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
            fragment.binding.rewardText.setVisibility(View.GONE);
        } else {
            fragment.binding.rewardText.setVisibility(View.VISIBLE);
            fragment.binding.rewardText.setText(fragment.getResources().getString(R.string.reward_coins_prize, rewardCoinsPrize + "%"));
        }
    }
}
