/*
 * Call fragment shown inside LiveActivity. It keeps the top panel and bottom bar hidden until the
 * call is established, leaves the top and anchor fragments empty, and forwards answer and accept
 * events to callListener.
 */
package com.live.videochat.module.live.fragment;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.ui.widgets.LBEToast;

/**
 * Call fragment shown inside LiveActivity.
 */
public class LiveCallFragment2 extends VideoChatFragment {
    @Override
    public final void initTopFragment() {
    }

    @Override
    public final void showAnchorFragment() {
    }

    @Override
    public final void onCallEstablishedUi() {
        // The top panel is shown before the parent's established-call handling runs, then the
        // activity's bottom fragment is refreshed.
        binding.topPanel.setVisibility(View.VISIBLE);
        super.onCallEstablishedUi();

        if (getActivity() instanceof LiveActivity) {
            ((LiveActivity) getActivity()).refreshBottomFragment();
        }
    }

    @Override
    public final void setupBeautyPanel() {
        super.setupBeautyPanel();
        // Both bars stay hidden during setup and the top panel returns only in
        // onCallEstablishedUi.
        binding.bottomBar.setVisibility(View.GONE);
        binding.topPanel.setVisibility(View.GONE);

        if (getArguments() != null) {
            sourceName = getArguments().getString("source");
        }
        beautyPanelShown = false;
    }

    public String sourceName;

    /**
     * Empty marker type; callers must set a listener that also implements
     * AbstractConnectingFragment.CallFragmentListener.
     */
    public interface CallListener {
    }

    public CallListener callListener;

    @Override
    public final void onCallAnswered() {
        // The cast throws ClassCastException if the listener does not implement
        // CallFragmentListener.
        if (callListener != null) {
            ((AbstractConnectingFragment.CallFragmentListener) callListener).onCallAnswered();
        }
    }

    @Override
    public final void onCallAccepted() {
        if (callListener != null) {
            ((AbstractConnectingFragment.CallFragmentListener) callListener).onCallAccepted();
        }
    }

    @Override
    public final void onCallerCanceled() {
        // Uses the application context, so the long toast can show without a live activity.
        LBEToast.makeText(App.instance, R.string.video_chat_caller_cancel, Toast.LENGTH_LONG).show();
    }
}
