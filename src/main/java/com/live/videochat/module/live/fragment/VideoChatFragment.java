package com.live.videochat.module.live.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.live.present.MinuteTimerPresent;

import app.account.SessionManager;
import app.activitypage.callback.StateProvider;
import app.format.GiftHelper;
import app.match.EvaluateDialog;
import chat.model.Presence;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The user's one-to-one video chat screen (base of LiveCallFragment2, MatchLiveFragment,
 * HuntingFragment and AnchorMatchFragment). The call is charged by the minute.
 */
public class VideoChatFragment extends BaseCallFragment {
    /** The call's kind: "match_flash", "flash_video" or a private call; it sets the price. */
    public String callType;
    public String callSource;
    public String sourceTag;
    public String avatarUrl;
    public VCProto.AnchorAccount anchorAccount;
    /** Set when the call may start once the anchor's price is known. */
    public boolean hasCallStarted;
    public boolean resumeFlag;
    public boolean isCallConnected2;
    public boolean beautyPanelShown;
    /** Whether every candidate anchor was tried (logged with a P2P call). */
    public AtomicBoolean vipFlag = new AtomicBoolean(false);
    /** When the connect attempt began (elapsed time is logged with its result). */
    public long callStartTime = System.currentTimeMillis();
    /** The anchor's last known presence, logged when the call is hung up. */
    public Presence callStatus;
    public EvaluateDialog evaluateDialog;
    /** Ends a call that was not answered in time (posted on handler, removed once priced). */
    public Runnable timeoutRunnable = new CallTimeoutTask(this);

    /** The connecting card shown in the top panel until the call is established. */
    public ConnectingFragment chatFragment;
    public Fragment avatarFragment;

    /** Shows fragment in the call screen's connecting view, over the videos; the call's connect hides that view. */
    public void addTopFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.connecting_view, fragment).commitAllowingStateLoss();
    }

    /** The action waiting for camera and microphone to be granted. */
    private Runnable pendingPermissionAction;

    /** Runs the action once camera and microphone are granted; otherwise asks for them first. */
    public void checkPermissions(Runnable action) {
        if (ImageBindingAdapter.checkRequiredPermissions(getContext())) {
            pendingPermissionAction = null;
            action.run();
        } else {
            pendingPermissionAction = action;
            ImageBindingAdapter.requestPermissionsSafely(getActivity(), ImageBindingAdapter.REQUIRED_PERMISSIONS, 1);
        }
    }

    /** The permission prompt pauses the screen; on return a waiting action runs if now granted. */
    @Override
    public void onResume() {
        super.onResume();
        Runnable action = pendingPermissionAction;
        if (action != null && ImageBindingAdapter.checkRequiredPermissions(getContext())) {
            pendingPermissionAction = null;
            action.run();
        }
    }

    /** Opens the live recharge dialog for price; a finished recharge comes back to onRechargeResult. */
    public void showRechargeFragment(String description, int price) {
        rechargeShown = true;
        LiveRechargeDialogFragment fragment = LiveRechargeDialogFragment.newInstance(targetJid, description, price,
                source, storyId, getStepString(), callSource, getCallSid());
        fragment.dismissListener = new RechargeCallback() {
            @Override
            public void setLoading(boolean paid) {
                rechargeShown = false;
                onRechargeResult();
                // Bought: the connect is tried again, now as answered.
                if (paid) {
                    onCallAnswered();
                }
            }

            @Override
            public void onRetry() {
                // Closed without buying: the connect step resumes (and checks the balance again).
                rechargeShown = false;
                onCallAccepted();
            }
        };
        fragment.show(getChildFragmentManager(), "tag_video_chat");
    }

    /** The recharge offer of showRechargeFragment is open. */
    public boolean rechargeShown;
    /** Resumes the connect step (the connecting screen posts it while the recharge offer is open). */
    public Runnable startCallRunnable = this::onCallAccepted;

    /** The presenter reports the gem balance here; the gift panel shows it. */
    @Override
    public void onSeekChanged(long balance, boolean fromServer) {
        if (binding != null) {
            binding.giftPanel.updateCoins(balance, fromServer);
        }
    }

    /** Minutes left that the balance pays for (reported only below the threshold); not shown on the user side. */
    @Override
    public void onStatusChanged(int minutesLeft) {
    }

    @Override
    public void onTimeChanged(long timeLeftMillis) {
    }

    @Override
    public LiveVideoPresenter createPresenter() {
        return new MinuteTimerPresent(getActivity(), this);
    }

    @Override
    public void setupBottomBar() {
    }

    @Override
    public void setupTopBar() {
    }

    @Override
    public int getPanelVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getBottomOffset() {
        return 8;
    }

    @Override
    public int getGiftGuideTextRes() {
        return R.string.guide_send_gift;
    }

    @Override
    public String getRejectMessage() {
        return SessionManager.getCurrentJid();
    }

    @Override
    public StateProvider createEntryConfig() {
        return null;
    }

    @Override
    public int getCallMode() {
        return 1;
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public boolean isBlurEnabled() {
        return false;
    }

    /** Whether the peer asked for blur (onCallBlur). */
    public boolean callBlurred;

    /** The face tip over the local video and its layout; the tip's ignore click (ActionClickListener kind 15) hides it. */
    public final FaceTip chatBinding = new FaceTip();
    public final FaceTip faceTipController = chatBinding;
    public boolean faceTipShown;
    /** The last face state the screen applied. */
    public int faceState;

    /** Applies a face state: the tip's layout shows only while the tip is flagged shown. */
    public void updateFaceState(int state) {
        faceState = state;
        if (chatBinding.faceTipLayout != null) {
            chatBinding.faceTipLayout.setVisibility(faceTipShown ? View.VISIBLE : View.GONE);
        }
    }

    public static final class FaceTip {
        /** The tip's layout; null while the screen shows none. */
        public View faceTipLayout;

        public void hide(View layout) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /** Face events concern the anchor's side; the user's screen ignores them. */
    @Override
    public void onFaceIgnore(String requestId) {
    }

    @Override
    public void onFaceDetect(String requestId, boolean detected) {
    }

    /** The state change and the redraw are posted to the main thread (showRemoteVideo touches views). */
    @Override
    public void onCallBlur(String sessionId, boolean state) {
        GiftHelper.runOnMainThread(() -> {
            callBlurred = state;
            showRemoteVideo(isWidgetExpanded);
        });
    }

    /** The account changed (coins, VIP); subclasses react to it. */
    public void onChange(VCProto.AccountInfo accountInfo) {
    }

    /** A recharge finished; subclasses check the balance again. */
    public void onRechargeResult() {
    }

    public void onRechargeCheck() {
    }

    /** The call goes to jid from now on. */
    public void prepareCall(String jid) {
        contactId = jid;
    }

    /** The unanswered call is cancelled (or rejected) and the screen closes. */
    public void handleCallTimeout() {
        cancelOrRejectCall("timeout");
        finishActivity();
    }

    /** Shows the fragment above the video (matching or connecting); none by default. */
    public void initTopFragment() {
    }

    /** The screen's top fragment is shown once the call screen is built; callSource is the call's source_type. */
    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            callSource = getArguments().getString("source_type", callSource);
        }
        initTopFragment();
        // a profile loaded before the card was made
        showProfileOnCard(userProfile);
    }

    @Override
    public void onUserProfileReady(UserProfile user) {
        super.onUserProfileReady(user);
        showProfileOnCard(user);
    }

    /** The called anchor's profile is handed on to the connecting card, which shows its name (bindProfile). */
    public void showProfileOnCard(UserProfile user) {
        if (chatFragment != null && user != null) {
            chatFragment.profile = user;
            if (chatFragment.binding != null) {
                chatFragment.bindProfile();
            }
        }
    }

    public void showAnchorFragment() {
    }

    /**
     * The outgoing call is built (startCallByMode, CALL mode): it is sent to the peer. Subclasses
     * that must ask for something first (HuntingFragment: permissions) send it later through
     * sendP2PCall.
     */
    @Override
    public void onP2PCallStarted() {
        sendP2PCall();
    }

    /** Sends the outgoing call built by startCallByMode; without a call, with an ended one, or with one already sent (sid set), nothing is sent. */
    public final void sendP2PCall() {
        if (call != null && !call.isCallEnded() && android.text.TextUtils.isEmpty(call.getSid())) {
            call.setCallStartTime(System.currentTimeMillis());
            XMPPCallManager.shared().sendP2pCall(call);
        }
    }

    public void onCallAnswered() {
    }

    public void onCallAccepted() {
    }

    public void onCallerCanceled() {
    }
}
