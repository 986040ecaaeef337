package app.call.connect;


import app.live.call.callback.AppUtils;

import com.live.videochat.ui.widgets.BackPressable;

/**
 * One-to-one video chat screen (base of CallFragment and FlashMatchFragment).
 */
public class VideoChatFragment extends BaseCallFragment implements BackPressable {
    /** Whether the call report was sent already. */
    public boolean reportSent;

    /** Shows the matching fragment above the video; none by default. */
    public void showMatchingFragment() {
    }

    /** Whether an unanswered call ends on its own. */
    public boolean isTimeoutEnabled() {
        return true;
    }

    /** Tells the user the host is busy; silent by default. */
    public void showHostBusyToast() {
    }

    /**
     * The call goes out only when the coins pay its price; otherwise the recharge offer opens, as
     * in the connect step (ConnectingFragment2.showConnecting).
     */
    @Override
    public void onCallStarted() {
        if (!AppUtils.isServerVersionAtLeast(price)) {
            if (!rechargeShown) {
                showRechargeFragment(null, price);
            }
            return;
        }
        super.onCallStarted();
    }

    /** Coins bought: the call is tried again. */
    @Override
    public void retryConnect() {
        onCallStarted();
    }

    /** The recharge offer closed without buying: no call, the screen closes. */
    @Override
    public void resumeConnect() {
        finishActivity();
    }

    /** Back closes an open panel, as on the ring screen. */
    @Override
    public boolean onBackPressed() {
        return AppUtils.hideWidgets(false, null, binding.giftView, binding.messageInputView, binding.emojiView, binding.stickerView);
    }
}
