package app.billing.multipay;

import OooO0Oo.OooOOOo.OooOOo_2;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;

public class RewardCoinsListener implements OooOOo_2 {

    public final LiveRechargeDialogFragment dialog;

    public RewardCoinsListener(LiveRechargeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void ʻ(Object value) {
        Integer rewardCoins = (Integer) value;
        if(rewardCoins == null) {
            return;
        }
        if(rewardCoins <= 0) {
            dialog.binding.rewardView.setVisibility(View.GONE);
        } else {
            dialog.binding.rewardView.setVisibility(View.VISIBLE);
            dialog.binding.rewardView.setText(dialog.getResources().getString(R.string.reward_coins_prize, rewardCoins + "%"));
        }
    }
}
