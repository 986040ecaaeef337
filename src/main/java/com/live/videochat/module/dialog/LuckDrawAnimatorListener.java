package com.live.videochat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.live.videochat.india.R;

/**
 * When the animation ends, the tertiaryText view gets the luck_go_btn background.
 */
public final class LuckDrawAnimatorListener extends AnimatorListenerAdapter{
    public final LuckDrawActivity activity;

    public LuckDrawAnimatorListener(LuckDrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_btn));
    }
}
