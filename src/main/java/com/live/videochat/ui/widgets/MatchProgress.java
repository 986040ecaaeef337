/*
 * Shows a progress bar built from an inflated layout whose overlay and avatar views are widened
 * together to match a progress value from 0 to 1. The container's background and inner padding can
 * be changed separately.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import app.databinding.AvatarBinding;

public class MatchProgress extends FrameLayout {
    private static final String TAG = "MatchProgress";
    private AvatarBinding mBinding;

    public MatchProgress(Context context) {
        this(context, null);
    }

    public MatchProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame draws nothing itself; the inflated children draw the bar.
        setWillNotDraw(true);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.match_progress, this, true);
    }

    public void changeProgressBg(int drawableRes){
        mBinding.container.setBackgroundResource(drawableRes);
    }

    public void setProgress(float percent) {
        if (percent < 0 || percent > 1) {
            throw new IllegalArgumentException("percent should between 0 - 1");
        }
        int width = getWidth();
        int height = getHeight();
        // Width comes from the current layout, so before the first layout it is 0. The minimum is
        // the view height: at width 300 and height 40, a percent of 0.1 gives 30, which is raised
        // to 40, while 0.5 gives 150.
        int r = (int) (width * percent);
        if (r < height) {
            r = height;
        }
        ViewGroup.LayoutParams params = mBinding.overlayView.getLayoutParams();
        params.width = r;
        mBinding.overlayView.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = mBinding.avatarView.getLayoutParams();
        params1.width = r;
        mBinding.avatarView.setLayoutParams(params1);
    }

    public void showInnerPadding(){
        // Converts 2 dp to pixels and applies it on all four sides.
        int padding = DeviceUtils.dpToPxApp(2);
        mBinding.container.setPadding(padding, padding, padding, padding);
    }
}
