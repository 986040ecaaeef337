/*
 * Frame layout that inflates match_button into itself and runs three effects together: a shimmer,
 * an icon animation, and a label whose number is rerolled every few seconds. startAnim and
 * stopAnim both clear the shared handler's queue first, so only one number loop runs and it stops
 * along with the other effects. setHide slides the view down 200 pixels while fading it out. On
 * show it plays animators back toward their start values, and the last animated values are kept in
 * fields for that return trip.
 */
package com.live.videochat.module.discovery;

import androidx.databinding.DataBindingUtil;

import app.databinding2.MatchWaitingBindingBase;
import app.util.RandomUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class MatchButton extends FrameLayout {
    public MatchWaitingBindingBase mBinding;
    public boolean isHide = false;
    public Handler handler = new Handler();
    /**
     * Delay in milliseconds between label rerolls; 3000 gives a new number every three seconds.
     */
    public long changeNumberTime = 3000;

    public MatchButton(Context context) {
        this(context, null);
    }

    public MatchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.match_button, this, true);
    }

    private void changeNumber() {
        // Formats a number from RandomUtils.nextInRange(600, 800) into match_number and reposts
        // itself, so once started it repeats until the handler's callbacks are removed; if either
        // null check fails the loop stops without rescheduling.
        if (mBinding != null && getContext() != null) {
            int number = RandomUtils.nextInRange(600, 800);
            mBinding.labelView.setText(getContext().getString(R.string.match_number, number));
            handler.postDelayed(() -> changeNumber(), changeNumberTime);
        }
    }

    /**
     * Last values reported by the hide animators, for example 200 and 0 after a full hide; the
     * show branch animates back from these.
     */
    public float translationY, alpha;

    public void setHide(boolean hide) {
        // A call with the current state returns early, so the animation is not restarted.
        if (hide == isHide) {
            return;
        }
        this.isHide = hide;
        if (hide) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, 200);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
            translationAnimator.setDuration(500);
            alphaAnimator.setDuration(500);
            translationAnimator.addUpdateListener(animation -> {
                translationY = (float) animation.getAnimatedValue();
            });
            alphaAnimator.addUpdateListener(animation -> {
                alpha = (float) animation.getAnimatedValue();
            });
            translationAnimator.start();
            alphaAnimator.start();
        } else {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, translationY);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, alpha);
            translationAnimator.setDuration(500);
            alphaAnimator.setDuration(500);
            // reverse() runs each animator from its end value back to its start, taking the view
            // from the stored offset to 0 and from the stored alpha to 1.
            translationAnimator.reverse();
            alphaAnimator.reverse();
        }
    }

    public void startAnim() {
        mBinding.shimmerLayout.startShimmerAnimation();
        // Clearing pending callbacks before changeNumber keeps repeated startAnim calls from
        // stacking several reroll loops.
        handler.removeCallbacksAndMessages(null);
        changeNumber();
        mBinding.matchIcon.startAnim();
    }

    public void stopAnim() {
        mBinding.shimmerLayout.stopShimmerAnimation();
        handler.removeCallbacksAndMessages(null);
        mBinding.matchIcon.stopAnim();
    }
}
