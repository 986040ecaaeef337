package com.live.videochat.module.live.fragment;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.live.present.MinuteTimerPresent;

import app.account.SessionManager;
import app.activitypage.callback.StateProvider;
import app.format.GiftHelper;
import app.match.EvaluateDialog;
import chat.model.Presence;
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

    public void showAnchorFragment() {
    }

    public void onCallAnswered() {
    }

    public void onCallAccepted() {
    }

    public void onCallerCanceled() {
    }
}
