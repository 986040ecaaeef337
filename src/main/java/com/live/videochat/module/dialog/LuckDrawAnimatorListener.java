/*
 * Runs when the lucky-draw animation stops. It restores the go-button background and, when a draw
 * result with a recharge prize is stored, opens PrizeActivity with that result and the activity's
 * own EXTRA_OPEN_INDEX and source extras.
 */
package com.live.videochat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.live.videochat.india.R;

public final class LuckDrawAnimatorListener extends AnimatorListenerAdapter{
    public final LuckDrawActivity activity;

    public LuckDrawAnimatorListener(LuckDrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The background is reset before any navigation, so the button looks ready again even when
        // no prize screen follows.
        activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_btn));
        // The landed prize opens PrizeActivity (request 1: its recharge answer closes this screen).
        if (activity.drawResult != null && activity.drawResult.rechargePrize != null) {
            android.content.Intent intent = new android.content.Intent(activity, PrizeActivity.class);
            intent.putExtra("prize_data", activity.drawResult);
            intent.putExtra("EXTRA_OPEN_INDEX", activity.getIntent().getStringExtra("EXTRA_OPEN_INDEX"));
            intent.putExtra("source", activity.getIntent().getStringExtra("source"));
            activity.startActivityForResult(intent, 1);
        }
    }
}
