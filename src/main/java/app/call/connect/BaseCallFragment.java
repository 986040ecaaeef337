package app.call.connect;

import app.chat.model.PresenceState;
import app.live.call.callback.AppUtils;
import app.live.call.callback.ChatMessageType;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.live.videochat.chat.presenter.MinuteTickHandler;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import core.video.app.module.entry.layout.option.EntryOption;

import java.util.concurrent.atomic.AtomicBoolean;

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
        return android.view.View.GONE;
    }

    @Override
    public ChatMessageType getInviteMessageType() {
        return ChatMessageType.USER_SEND;
    }

    @Override
    public int getMenuVisibility() {
        return android.view.View.VISIBLE;
    }

    @Override
    public ChatMessageType getVipMessageType() {
        return ChatMessageType.USER_SEND;
    }

    @Override
    public int getFilterVisibility() {
        return android.view.View.VISIBLE;
    }

    @Override
    public int getGiftVisibility() {
        return android.view.View.VISIBLE;
    }

    @Override
    public int getGiftGuideText() {
        return com.live.videochat.india.R.string.guide_send_gift;
    }

    @Override
    public EntryOption getEntryOption() {
        return null;
    }

    @Override
    public boolean isBlurEnabled() {
        return false;
    }
}
