/*
 * Shows or hides the recharge dialog's reward banner as the observed percentage changes, writing
 * to it through the fragment's binding.
 */
package com.live.videochat.module.billing.ui.coin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;

public final class RewardPercentObserver implements Observer<Integer> {

    public final RechargeDialogFragment fragment;

    @Override
    public final void onChanged(Integer percent) {
        // A null value leaves the banner as it is, and a value of 0 or below hides it. A value of
        // 15 shows reward_coins_prize formatted with "15%".
        if (percent != null) {

            if (percent <= 0) {
                fragment.binding.rewardView.setVisibility(View.GONE);
            } else {
                fragment.binding.rewardView.setVisibility(View.VISIBLE);
                fragment.binding.rewardView.setText(fragment.getResources()
                        .getString(R.string.reward_coins_prize, percent + "%"));
            }
        }
    }

    public RewardPercentObserver(final RechargeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
