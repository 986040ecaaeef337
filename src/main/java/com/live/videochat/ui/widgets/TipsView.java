/*
 * A list placeholder that shows a loading frame and then switches to an info row carrying a
 * failure, no-connection or empty-page message. loading() shows the loading frame; checkNet()
 * picks the failure text and image. Without a network, a timeout posted on mHandler switches to
 * the failure view after 1200 ms. hide() cancels that timeout and hides the view after 1000 ms.
 * destroy() removes both pending runnables and drops the handler, after which loading(), hide()
 * and showEmptyPage() skip their handler work. A header click with a listener set restarts loading
 * and asks the listener to refresh.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import app.ui.base.BaseTipsFragment;

import app.databinding2.ResultPromptBinding;

public class TipsView extends FrameLayout implements View.OnClickListener {


    private ResultPromptBinding mBinding;
    private OnRetryListener mListener;
    private Handler mHandler = new Handler();

    public TipsView(Context context) {
        super(context);
        init();
    }

    public TipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs at the start of every loading cycle, while the info row is hidden. It fills in the
     * failure title and image ahead of time, so a later showLoadFailView() shows "no connection"
     * or "load failed" to match the network state checked here.
     */
    private boolean checkNet() {
        boolean isValidNet = true;
        if (!DeviceUtils.isNetworkAvailable(App.instance)) {
            isValidNet = false;
            mBinding.titleText.setText(getContext().getString(com.live.videochat.india.R.string.no_connection));
            mBinding.coverImage.setImageResource(com.live.videochat.india.R.drawable.load_no_internet);
        } else {
            mBinding.titleText.setText(getContext().getString(com.live.videochat.india.R.string.load_failed));
            mBinding.coverImage.setImageResource(com.live.videochat.india.R.drawable.load_failed);
        }
        return isValidNet;
    }

    private void init() {
        // RecyclerView.LayoutParams let the view be used as a list item that is full width and as
        // tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.live.videochat.india.R.layout.loading_layout, this, true);
        mBinding.headerLayout.setOnClickListener(this);
        // Field initializers have already run, so mHandler, runnable and timeout exist here. The
        // view therefore starts loading, with the no-network timeout armed, as soon as it is
        // built.
        loading();
    }

    /**
     * With a network, nothing is posted and the view stays in loading until the caller calls
     * hide(), showEmptyPage() or showLoadFailView().
     */
    private void isNeedLoad() {
        if (!checkNet()) {
            mHandler.postDelayed(timeout, 1200);
        }
    }

    /**
     * Once mHandler is null, the guarded methods skip scheduling, so hide() no longer hides the
     * view.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(timeout);
            mHandler = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called at t, the view goes GONE at t+1000 ms unless loading() runs first and removes the
     * pending runnable.
     */
    public void hide() {
        if (mHandler != null) {
            mHandler.removeCallbacks(timeout);
            mHandler.postDelayed(runnable, 1000);
        }
    }


    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public Runnable timeout = new Runnable() {
        @Override
        public void run() {
            showLoadFailView();
        }
    };

    /**
     * Removing a pending hide first keeps an earlier hide() from blanking a loading cycle that has
     * just started.
     */
    public void loading() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        setVisibility(View.VISIBLE);
        mBinding.infoRow.setVisibility(INVISIBLE);
        mBinding.topFrame.setVisibility(VISIBLE);
        isNeedLoad();
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // mListener is cast to BaseTipsFragment, so any listener passed in must be one;
            // OnRetryListener itself declares no methods.
            loading();
            ((BaseTipsFragment) mListener).onRefresh();
        }
    }

    public void showEmptyPage(String content) {

        setVisibility(View.VISIBLE);
        if (mHandler != null) {
            // Cancelling the timeout stops a pending no-network failure view from replacing the
            // empty message shown below.
            mHandler.removeCallbacks(timeout);
        }
        mBinding.topFrame.setVisibility(INVISIBLE);
        mBinding.titleText.setText(content);
        mBinding.coverImage.setImageResource(com.live.videochat.india.R.drawable.default_empty);
        mBinding.infoRow.setVisibility(VISIBLE);
    }

    /**
     * Sets no text or image and relies on what checkNet() set during the last loading() call.
     */
    public void showLoadFailView() {

        setVisibility(View.VISIBLE);
        mBinding.infoRow.setVisibility(View.VISIBLE);
        mBinding.topFrame.setVisibility(View.INVISIBLE);
    }

    public void setListener(OnRetryListener listener) {
        this.mListener = listener;
    }


    public interface OnRetryListener {

    }
}
