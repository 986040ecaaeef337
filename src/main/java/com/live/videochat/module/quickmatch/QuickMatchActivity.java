/*
 * Quick match screen. init sets up the header title, button and empty-view listeners, shows a
 * cancelable loading indicator and requests a first batch of anchors, with the request bound to
 * the activity's lifecycle. The match layout then reports through MatchCallback: a failed match
 * shows the network status, a tapped anchor starts a live chat, and an emptied pool triggers
 * another request. The shimmer placeholder animates between onResume and onStop.
 */
package com.live.videochat.module.quickmatch;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import app.callbacks.MultiCallback;

import app.databinding.QuickMatchBinding;

import app.dialog.ActionClickListener;

import app.quickmatch.callback.QuickMatchApiCallback;

import app.quickmatch.callback.QuickMatchActivityCallback;
import com.live.videochat.module.live.LiveActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class QuickMatchActivity extends VideoChatActivity<QuickMatchBinding> implements QuickMatchLayout.MatchCallback {
    public static final int NO_FLAGS = 0;

    /**
     * Volatile, so a write from another thread is visible to readers; the instance initializer
     * sets it to null.
     */
    public volatile VCProto.MatchResponse matchResponse;
    public MultiCallback matchListener;

    {
        matchResponse = null;
    }

    @Override
    public final String getRootName() {
        return "quick_chat";
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.spacer);
        binding.header.setTargetName(getString(R.string.quick_match_title));
        // Kept as a field and also handed to showCancelableLoading below.
        matchListener = new MultiCallback(this, 29);
        binding.buttonLayout.setOnClickListener(new ActionClickListener(this, 20));
        binding.emptyView.setListener(new ClickHandler(this, 19));

        showCancelableLoading(matchListener);
        LifecycleTransformer transformer = bindUntilDestroy();
        QuickMatchApiCallback callback = new QuickMatchApiCallback(this);
        // The first request's callback goes through trackCallback, unlike the refill request in
        // onPoolEmpty2.
        trackCallback(callback);
        ApiHelper.requestQuickMatch(transformer, callback);
    }


    public final void showNetworkStatus() {
        if (binding == null) {
            return;
        }
        // The status is shown only when the match layout has nothing on screen; code 1 is passed
        // when the network is available and 0 when it is not.
        if (!binding.matchLayout.hasDataOnShow()) {
            if (DeviceUtils.isNetworkAvailable(App.instance)) {
                binding.emptyView.showStatus(1, false, false, false);
            } else {
                binding.emptyView.showStatus(0, false, false, false);
            }
        }
    }

    /**
     * Static entry point to the base-class back behaviour, which only code inside this class can
     * reach through super.
     */
    public static void handleBackKey(QuickMatchActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quick_match;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with stopShimmerAnimation in onStop.
        binding.shimmerLayout.startShimmerAnimation();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.shimmerLayout.stopShimmerAnimation();
    }

    /** No anchor came back: the empty view shows the network status. */
    @Override
    public final void onMatchFailed() {
        showNetworkStatus();
    }

    /** A tapped anchor card starts the quick chat with that anchor. */
    @Override
    public final void onAnchorClick(VCProto.AnchorInfo anchorInfo) {
        LiveActivity.startMatchingWithAnchor(this, anchorInfo, getRootName());
    }

    /** The layout has shown every buffered anchor: ask for the next batch. */
    @Override
    public final void onPoolEmpty2() {
        // Each refill creates a new QuickMatchActivityCallback, bound to the same destroy
        // lifecycle.
        ApiHelper.requestQuickMatch(bindUntilDestroy(), new QuickMatchActivityCallback(this));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
