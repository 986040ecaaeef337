/*
 * Scroll view that, while a callback is set, hides the pay history guide on the Mine screen the
 * first time a touch passes through its intercept hook. The callback must be a DispatchCallback
 * whose first field is the MineFragment. The hook clears the callback on the fragment's scroll
 * view, saves the shown flag in AppConfig and hides the guide. It then leaves the touch to
 * ScrollView. TouchCallback declares no methods, so it only types the object passed to
 * setCallback.
 */
package com.live.videochat.module.paymenthistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.live.videochat.module.mine.MineFragment;

import app.callbacks.DispatchCallback;

import app.base.ui.BaseFragment;
import app.config.AppConfig;

import app.databinding.MineFragmentBinding;

public class TouchDispatchScrollView extends ScrollView {
    private TouchCallback callback;

    public TouchDispatchScrollView(Context context) {
        super(context);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback on detach stops this view from keeping a reference to the
        // fragment.
        this.callback = null;
    }

    public void setCallback(TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The casts require a DispatchCallback holding a MineFragment, and any other TouchCallback
        // throws ClassCastException. Clearing the callback on the fragment's scroll view keeps
        // later touches from repeating this.
        if (callback != null) {
            // The first touch hides the pay history guide and remembers that it was shown.
            BaseFragment fragment = (MineFragment) ((DispatchCallback) callback).first;
            ((MineFragmentBinding) fragment.binding).scrollView.setCallback(null);
            // The flag is saved before the guide is hidden.
            AppConfig.getInstance().putBoolean("has_show_pay_history_guide", true);
            ((MineFragmentBinding) fragment.binding).payHistoryGuide.setVisibility(View.GONE);
        }
        // The guide handling never consumes the touch; ScrollView decides interception as usual.
        return super.onInterceptTouchEvent(ev);
    }

    public interface TouchCallback {
    }
}
