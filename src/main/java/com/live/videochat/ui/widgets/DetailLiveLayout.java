/*
 * Detail-screen block with a shimmering button and a price label. The view observes the lifecycle
 * of the context that creates it: the shimmer starts on resume and stops on pause. setPrice hides
 * the price for VIP accounts and otherwise shows the formatted price string.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.LayoutDetailLiveBinding;
import app.account.AccountManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class DetailLiveLayout extends FrameLayout implements LifecycleObserver {
    public LayoutDetailLiveBinding mBinding;

    public DetailLiveLayout(Context context) {
        this(context, null);
    }

    public DetailLiveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must implement LifecycleOwner, or the cast after inflation throws a
     * ClassCastException.
     */
    public DetailLiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_detail_live, this, true);

        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Any exception from the animation is swallowed, so a lifecycle callback cannot crash the
        // host screen.
        try {
            if (mBinding != null) {
                mBinding.shimmerButton.startShimmerAnimation();
            }
        } catch (Exception ignore) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        try {
            if (mBinding != null) {
                mBinding.shimmerButton.stopShimmerAnimation();
            }
        } catch (Exception ignore) {
        }
    }

    public void setPrice(int price) {
        if (mBinding != null) {
            // VIP status is read on each call, so a change appears only when setPrice runs again.
            // For a non-VIP with price 20, the label shows video_chat_price formatted with 20.
            if (AccountManager.getInstance().isVip()) {
                mBinding.priceText.setVisibility(GONE);
            } else {
                mBinding.priceText.setVisibility(VISIBLE);
                mBinding.priceText.setText(App.instance.getString(R.string.video_chat_price, price));
            }
        }
    }
}
