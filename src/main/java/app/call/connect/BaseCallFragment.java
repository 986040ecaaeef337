package app.call.connect;

import app.chat.model.PresenceState;
import app.live.call.callback.AppUtils;
import app.live.call.callback.ChatMessageType;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.live.videochat.chat.presenter.MinuteTickHandler;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import app.home.webview.callback.IntProvider;
import app.account.SessionManager;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import app.analytics3.EventTracker;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import android.view.View;

import java.util.Locale;
import java.util.Map;

import java.util.concurrent.atomic.AtomicBoolean;
import android.os.Bundle;
import com.live.videochat.india.R;

/**
 * Base of the call screens that pick or hunt an anchor (HuntingFragment, AnchorPickFragment) and
 * of VideoChatFragment. It fills AbstractLiveCallFragment's hooks with the plain one-to-one call
 * settings; subclasses override what differs.
 */
public abstract class BaseCallFragment extends AbstractLiveCallFragment {
    /** The presenter under the name the pick/hunt screens use; set by initPresenter. */
    public VideoChatPresenter callController;
    /** Star jid logged with a paid unlock. */
    public String messageItem;
    /** Last known presence of the peer (SessionConsumer), logged on exit. */
    public PresenceState presence;
    public String matchType;
    public boolean autoMatch;
    public VCProto.AnchorAccount anchorAccount;
    public ConnectingFragment matchingFragment;
    public Runnable timeoutRunnable = new TimeoutRunnable(this);
    public boolean showAvatarAnim;
    public boolean waitingForAnchor;
    /** Whether every candidate anchor was tried (logged with a P2P call). */
    public AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Override
    public void initPresenter() {
        super.initPresenter();
        callController = presenter;
    }

    /**
     * The screen's own arguments and views are set up once the room views (onCreateView), the
     * handler and the call flow (BaseVideoCallFragment.onActivityCreated) exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initArgumentsAndViews();
        initCallView();
    }

    /** Reads the screen's arguments and sets up its views; subclasses add their own. */
    public void initArgumentsAndViews() {
    }

    public void initCallView() {
    }

    /** Shows the fragment over the video while the call connects; none by default. */
    public void showConnectingFragment() {
    }

    public void retryConnect() {
    }

    public void resumeConnect() {
    }

    public boolean isPickerShown() {
        return false;
    }

    public void onCallCancelled() {
    }

    public void onCallReset() {
        waitingForAnchor = false;
    }

    /**
     * The call is up: the screen's connecting dialogs close (onCallReset) and the call shows its end control (the
     * button FlashMatchFragment ends a call with).
     */
    @Override
    public void onCallConnected() {
        super.onCallConnected();
        onCallReset();
        showEndControl();
    }

    public void onCallEnded(String targetJid) {
    }

    public void onChange(VCProto.AccountInfo account) {
    }

    public String getLogTag() {
        return "call";
    }

    /** Stops waiting for an anchor; the screen closes. */
    public void cancelWaiting() {
        waitingForAnchor = false;
        finishActivity();
    }

    /** The call goes to jid from now on. */
    public void onCallIdSet(String jid) {
        peerJid = contactJid = jid;
    }

    /** Runs the action on the main handler once the screen has one, else at once. */
    public void runWhenReady(Runnable action) {
        if (handler != null) {
            handler.post(action);
        } else {
            action.run();
        }
    }

    /** Face events concern the anchor's side; the user's screens ignore them. */
    @Override
    public void onFaceDetect(String sid, boolean detected) {
    }

    @Override
    public void onFaceIgnore(String sid) {
    }

    /** The peer switched blur; the video views are rebuilt for it on the main thread. */
    @Override
    public void onCallBlur(String sid, final boolean blur) {
        AppUtils.runOnUiThread(() -> setupVideoViews(blur, false));
    }

    @Override
    public void onCallFinished(String reason) {
        endCall();
    }

    @Override
    public VideoChatPresenter createPresenter() {
        return new MinuteTickHandler(getActivity(), this);
    }

    @Override
    public String getTargetName() {
        return userProfile != null ? userProfile.getName() : "";
    }

    @Override
    public int getBlurVisibility() {
        return View.GONE;
    }

    @Override
    public ChatMessageType getInviteMessageType() {
        return ChatMessageType.USER_SEND;
    }

    @Override
    public int getMenuVisibility() {
        return View.VISIBLE;
    }

    @Override
    public ChatMessageType getVipMessageType() {
        return ChatMessageType.USER_SEND;
    }

    @Override
    public int getFilterVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getGiftVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getGiftGuideText() {
        return R.string.guide_send_gift;
    }

    @Override
    public IntProvider getEntryOption() {
        return null;
    }

    @Override
    public boolean isBlurEnabled() {
        return false;
    }

    /** Minutes the coin balance still pays for, as last reported by the minute tick; -1 before. */
    public int remainMinutes = -1;
    /** Coin balance as last reported by the presenter. */
    public long coinBalance;

    /** The minute tick reports the paid minutes left only when 3 or fewer remain. */
    @Override
    public void setPosition(int minutes) {
        remainMinutes = minutes;
    }

    /** Shows the low-balance countdown with the time left, e.g. 180000 ms as "03:00". */
    @Override
    public void setStartTime(long remainMillis) {
        if (binding == null) {
            return;
        }
        long seconds = remainMillis / 1000;
        binding.countdownText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        binding.countdownLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the balance and shows it on the gift panel (a change counts up or down to it); when it
     * changed (a top-up or a charge) and now pays for more than the warning range of 3 minutes, the
     * countdown is hidden again.
     */
    @Override
    public void setTimeWithFlag(long balance, boolean changed) {
        coinBalance = balance;
        if (binding != null) {
            binding.giftView.updateCoins(balance, changed);
        }
        if (changed && binding != null && presenter != null && presenter.isLocked(presenter.getPageCount())) {
            binding.countdownLayout.setVisibility(View.GONE);
        }
    }

    /** An unanswered call timed out: cancel (caller) or reject (callee) it and close the screen. */
    public void reportTimeout() {
        endCall("timeout");
        finishActivity();
    }

    /** Request code of the camera and microphone request made by requestPermissionThen. */
    public static final int REQUEST_CALL_PERMISSIONS = 0x31;
    /** Waits for the permission result; LiveActivity forwards it to this fragment. */
    public Runnable pendingPermissionAction;

    /**
     * Runs the action at once when camera and microphone are granted; otherwise asks for them and
     * runs it when the user grants both. A call cannot go on without them, so a denial closes the
     * screen.
     */
    public void requestPermissionThen(Runnable action) {
        if (ImageBindingAdapter.checkRequiredPermissions(getActivity())) {
            action.run();
            return;
        }
        pendingPermissionAction = action;
        ImageBindingAdapter.requestPermissionsSafely(getActivity(), ImageBindingAdapter.REQUIRED_PERMISSIONS,
                REQUEST_CALL_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALL_PERMISSIONS || pendingPermissionAction == null) {
            return;
        }
        Runnable action = pendingPermissionAction;
        pendingPermissionAction = null;
        if (ImageBindingAdapter.collectDenied(permissions, grantResults).isEmpty()) {
            action.run();
        } else {
            finishActivity();
        }
    }

    /**
     * Offers coins for a call of the given price per minute. Buying retries the connect
     * (retryConnect checks the balance again); closing the dialog without buying resumes it.
     */
    public void showRechargeFragment(String description, int price) {
        if (!AppUtils.isActivityAlive(getActivity())) {
            return;
        }
        rechargeShown = true;
        LiveRechargeDialogFragment dialog = LiveRechargeDialogFragment.newInstance(targetJid, description, price,
                source, storyId, getStep(), sourceType, getCallSid());
        dialog.dismissListener = new RechargeCallback() {
            @Override
            public void setLoading(boolean isLoading) {
                rechargeShown = false;
                if (isLoading) {
                    retryConnect();
                }
            }

            @Override
            public void onRetry() {
                rechargeShown = false;
                resumeConnect();
            }
        };
        dialog.show(getChildFragmentManager(), "recharge");
    }

    /** The recharge offer of showRechargeFragment is open. */
    public boolean rechargeShown;
    /** Runs the connect step again (ConnectingFragment2 posts it while the recharge offer is open). */
    public Runnable reconnectRunnable = this::resumeConnect;

    /**
     * Sends the outgoing call built by startCallFlow (CALL state) to the peer and shows the screen's
     * connecting fragment; without a call, or with one that has ended, nothing is sent.
     */
    @Override
    public void onCallStarted() {
        if (call != null && !call.isCallEnded()) {
            call.setCallStartTime(System.currentTimeMillis());
            XMPPCallManager.shared().sendP2pCall(call);
            showConnectingFragment();
        }
    }

    /** The user closed the connecting dialog. */
    public void reportConnectCancel() {
        Map<String, String> params = EventTracker.createEventParams();
        params.put("jid", SessionManager.getUserJid());
        params.put("target_jid", targetJid);
        params.put("source", source);
        params.put("root", getRoot());
        params.put("call_sid", getCallSid());
        EventTracker.sendEvent("event_video_chat_connect_click_cancel", params);
        eventParams.put("error_reason", "click_cancel");
    }

    /** Matching ended without a call; the reason goes with the call report. */
    public void reportMatchFailed(String reason) {
        eventParams.put("error_reason", reason);
    }
}
