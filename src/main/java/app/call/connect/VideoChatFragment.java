package app.call.connect;


import android.view.View;

import androidx.fragment.app.Fragment;

import app.live.call.callback.AppUtils;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;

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

    /**
     * While the outgoing call rings, the contact's card covers the screen (as FlashMatchFragment shows it); its
     * hang-up cancels the call, which tells the callee, and closes the screen.
     */
    @Override
    public void showConnectingFragment() {
        matchingFragment = ConnectingFragment.newInstance(contactJid, sourceType, null, null);
        matchingFragment.hangUpListener = v -> {
            reportConnectCancel();
            endCall("click_cancel");
            finishActivity();
        };
        showProfileOnCard(userProfile);
        addTopFragment(matchingFragment);
    }

    /** Shows the fragment in the call screen's connecting view, over the videos. */
    public void addTopFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.connecting_view, fragment).commitAllowingStateLoss();
    }

    @Override
    public void bindUserProfile(UserProfile profile) {
        super.bindUserProfile(profile);
        showProfileOnCard(profile);
    }

    /** The callee's profile is handed on to the connecting card, which shows its name and avatar. */
    public void showProfileOnCard(UserProfile profile) {
        if (matchingFragment != null && profile != null) {
            matchingFragment.userProfile = profile;
            if (matchingFragment.binding != null) {
                matchingFragment.bindUserProfile();
            }
        }
    }

    /** The call is up: the connecting card goes (as the match page hides its connecting view). */
    @Override
    public void onCallConnected() {
        super.onCallConnected();
        binding.connectingView.setVisibility(View.GONE);
    }

    /** Back closes an open panel, as on the ring screen. */
    @Override
    public boolean onBackPressed() {
        return AppUtils.hideWidgets(false, null, binding.giftView, binding.messageInputView, binding.emojiView, binding.stickerView);
    }
}
