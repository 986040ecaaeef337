/*
 * Adapts the inherited video chat screen for a call started elsewhere: no auto start, no timeout,
 * swapping enabled, and empty matching and connecting hooks. Reconnect requests go to a listener
 * that sends a ConnectingFragment2 back to its connecting state.
 */
package app.call.connect;

import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class CallFragment extends VideoChatFragment {
    public String source2;
    public CallStateListener listener;

    public interface CallStateListener {
    }

    @Override
    public void initArgumentsAndViews() {
        super.initArgumentsAndViews();
        // The message item stays hidden for this whole call, and the timer stays hidden until
        // onCallConnected shows it.
        this.binding.messageItem.setVisibility(View.GONE);
        this.binding.timerView.setVisibility(View.GONE);
        if (getArguments() != null) {
            this.source2 = getArguments().getString("source");
        }
        // Clears reportSent on each init, so a reused fragment can send its report again.
        this.reportSent = false;
    }

    @Override
    public boolean isAutoStart() {
        return false;
    }

    @Override
    public boolean shouldSwap() {
        return true;
    }

    @Override
    public void showMatchingFragment() {
    }

    @Override
    public void showConnectingFragment() {
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public void onCallConnected() {
        this.binding.timerView.setVisibility(View.VISIBLE);
        super.onCallConnected();
        if (getActivity() instanceof LiveActivity) {
            ((LiveActivity) getActivity()).removeBottomFragment();
        }
    }

    @Override
    public void retryConnect() {
        CallStateListener callStateListener = this.listener;
        if (callStateListener != null) {
            // The listener must be a ConnectingFragment2.CallStateHandler, or this cast throws
            // ClassCastException. The connected flag is set before showConnecting, which
            // resumeConnect does not do.
            ConnectingFragment2.CallStateHandler callStateHandler = (ConnectingFragment2.CallStateHandler) callStateListener;
            callStateHandler.getOuter().connected = true;
            callStateHandler.getOuter().showConnecting();
        }
    }

    @Override
    public void resumeConnect() {
        CallStateListener callStateListener = this.listener;
        if (callStateListener != null) {
            ((ConnectingFragment2.CallStateHandler) callStateListener).getOuter().showConnecting();
        }
    }

    @Override
    public void showHostBusyToast() {
        // Used when the host cannot be reached; the message is shown as a centered toast.
        ImageBindingAdapter.makeCenterToast(App.instance, R.string.video_chat_caller_cancel, 1).show();
    }
}
