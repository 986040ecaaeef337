/*
 * Star rating dialog. Five star ImageViews show their state through image levels, and a looping
 * ValueAnimator runs from 0 to 190 every three seconds to feed RatingAnimatorUpdateListener.
 * Tapping a star passes its index through RatingTabClickListener, and updateStars redraws all
 * stars from that index. The animator starts in init and is cancelled in onDestroy.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.utility.DeviceUtils;

import app.dialog.ActionClickListener;
import app.analytics3.Analytics;
import app.databinding.IconRowBinding;

public class RatingActivity extends VideoChatActivity<IconRowBinding> {
    public static final int DEFAULT_VALUE = 0;
    public ValueAnimator progressAnimator;
    /**
     * Zero-based index of the chosen star; it starts at 0 and updateStars overwrites it.
     */
    public int selectedIndex;
    /**
     * Set in init from DeviceUtils.isRtlLayout; it stays false until init runs.
     */
    public boolean hasSpecialFlag;
    public ImageView[] starViews;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rating;
    }

    public RatingActivity() {
        this.hasSpecialFlag = false;
        this.selectedIndex = 0;
    }

    @Override
    public final void init() {
        Analytics.trackEvent("event_ratingn_dialog_show");
        this.hasSpecialFlag = DeviceUtils.isRtlLayout();
        binding.firstIcon.setOnClickListener(new ActionClickListener(this, 7));
        binding.firstLabel.setOnClickListener(new ClickHandler(this, 6));
        this.starViews = new ImageView[] {
                binding.thirdIcon, binding.fourthIcon,
                binding.fifthIcon, binding.sixthIcon,
                binding.seventhIcon,
        };
        for (int i = 0; i < starViews.length; ++i) {
            // Each listener gets the loop index, so the first star reports 0 and the last reports
            // 4.
            starViews[i].setOnClickListener(new RatingTabClickListener(this, i));
        }
        this.progressAnimator = ValueAnimator.ofInt(0, 190);
        this.progressAnimator.addUpdateListener(new RatingAnimatorUpdateListener(this));
        this.progressAnimator.setDuration(3000);
        // The animator repeats until onDestroy cancels it.
        this.progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.progressAnimator.start();
    }

    @Override
    public final void onDestroy() {
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
    }

    /**
     * Stars before the index get level 1, the selected star gets level 2, and later stars get
     * level 0; for example, index 2 gives 1, 1, 2, 0, 0. An index of 5 or more sets every star to
     * level 1, and a negative index sets every star to 0.
     */
    public final void updateStars(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        int i = 0;
        while (true) {
            ImageView[] views = this.starViews;
            if (i >= views.length) {
                return;
            }

            if(i < selectedIndex) {
                views[i].setImageLevel(1);
            }
            else if(i == selectedIndex) {
                views[i].setImageLevel(2);
            }
            else {
                this.starViews[i].setImageLevel(0);
            }

            ++i;
        }
    }
}
