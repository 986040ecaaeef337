/*
 * Runs the in-call screen of a one-to-one video call and the call's lifecycle on that screen.
 * onCreateView inflates the live-room layout, reads the call arguments, builds the presenter
 * through the subclass's createPresenter and wires the panels to it; onActivityCreated then
 * registers the fragment with VideoChatManager so call callbacks start arriving. Those callbacks
 * move callMode from CONNECTING (onCallReady) to CONVERSATION (onCallConnected) to NORMAL
 * (endCall), and the per-frame onRelease uses that state to gate traffic reads and monitor
 * reports. The blurred flag decides which of the two video groups holds the local and which the
 * remote view, and setupVideoViews rebuilds them when it changes. VIP chat is negotiated through
 * XMPPCallManager callbacks that show the ask or rejected dialogs or start VIP mode, and onDestroy
 * drops the VideoChatManager, main-info and dispatcher registrations.
 */
package app.call.connect;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chat.event.ChatEvent;
import chat.event.EventType;
import co.weldania.xmpp.PrefsManager;

import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.display.TransparentActionsActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import app.gif.loader.GifLoader;
import app.gif.loader.request.LoadRequest;
import app.gif.loader.player.AnimationController;
import app.gif.loader.player.CompleteListener;
import app.gif.loader.callback.DecodeCallback;
import app.log.TagLogger;
import app.call.CallManager;
import app.rtc.signaling.Callback;
import app.format.ChatInviteDialogs;
import com.live.videochat.module.dialog.BlockChecker;
import app.api.defaults.NoOpAction;
import app.api.defaults.NoOpConsumer;
import app.api.defaults.NoOpErrorConsumer;
import core.video.app.base.request.RequestHolder;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.config.AppConfig;
import core.video.app.constant.ViewTags;
import app.databinding2.LiveRoomBaseBinding;
import app.databinding2.StateButtonBaseBinding;
import app.databinding2.ViewImageBinding;
import app.account.AccountManager;
import app.account.MainInfoListener;
import app.account.SessionManager;
import app.live.call.callback.TextureFrameFilter;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.live.call.callback.BitmapLoadCallback;
import app.live.call.callback.CallState;
import app.live.call.callback.CameraSwitchListener;
import app.live.call.callback.ChatMessageType;
import app.live.call.callback.DialogCallback;
import app.live.call.callback.StateListener;
import app.live.call.callback.VideoChatManager;
import app.live.call.callback.VipRejectedDialogClick;
import app.ui.binder.CallActionsInterface;
import app.chat.gift.view.ChatMessageAdapter;
import app.live.videochat.chat.presenter.MainInfoConsumer;
import app.live.videochat.chat.presenter.AlphaUpdateListener;
import app.live.videochat.chat.presenter.AnalyticsLogger;
import com.live.videochat.module.live.present.StringMapper;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.material.model.MaterialBundle;
import app.material.model.MaterialItem;
import app.material.model.PropBundle;
import app.material.model.PropItem;
import app.chat.message.model.BaseMessage;
import app.activity.entry.EntryManager;
import app.home.webview.callback.IntProvider;
import app.activity.type.EntryType;
import core.video.app.module.notice.CallEventDispatcher;
import app.live.notify.NotifyAction;
import app.live.notify.NotificationHelper;
import app.material.download.PropLoader;
import app.dialog.feedback.ReportDialog;
import app.core.common.util.Dimens;
import app.util.ValueCallback2;
import app.util.ViewAnimHelper;
import app.dialog3.DialogModel;
import app.match.MatchModeViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.List;
import java.util.Map;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

/**
 * Subclasses supply the visibilities, message types, entry option and presenter through the
 * abstract hooks. The fragment itself is handed out as the click, checked-change, main-info, call
 * and chat-presenter listener, so each of those sources calls back into this one object.
 */
public abstract class AbstractLiveCallFragment extends BaseVideoCallFragment implements RequestHolder, View.OnClickListener,
        CallActionsInterface, CallManager.FirstFrameListener, CompoundButton.OnCheckedChangeListener, MainInfoListener,
        TextureFrameFilter.ReleaseListener, CallEventDispatcher.ChatPresenterCallback {

    /**
     * Inflated in onCreateView and dereferenced by nearly every method here, so any callback that
     * arrives before the view exists would throw on it.
     */
    public LiveRoomBaseBinding binding;
    /**
     * Inflated on first use in hasMaterial and attached to emojiAnimContainer; later emoji
     * animations reuse it instead of inflating again.
     */
    public ViewImageBinding imageBinding;
    /**
     * storyId and step come from the arguments bundle; a missing step key reads as 0, and getStep
     * returns it as text.
     */
    public String storyId;
    public int step;

    /**
     * Created in initPresenter during onCreateView, so onActivityCreated, which runs later, can
     * already set its targetJid.
     */
    public VideoChatPresenter presenter;
    /**
     * Cached by getPlaceholderBitmap and decoded again only when absent or recycled.
     */
    public Bitmap placeholderBitmap;
    /**
     * Its items list backs getItems, setCallListener2 and removeCallListener, so all three work on
     * the same live list shown in rvMessages.
     */
    public MultiTypeAdapter messageAdapter;
    /**
     * Both are computed in the runnable that onCallConnected posts after layout and stay 0 until
     * then; animateSlidePanel, showSlidePanel and runWith compare against them.
     */
    public int onscreenX, offscreenX;
    /**
     * When true the local view fills videoContainer and the remote view sits in videoWidget; when
     * false the two swap. Tapping videoWidget toggles it.
     */
    public boolean blurred = false;
    /**
     * Set by onVipCallInfo; onMainInfo shows the VIP entry only when the peer reported support.
     */
    public boolean isTargetSupport;
    public boolean isMuted;
    /**
     * Returned by hasPendingRequest and logged by startVipChat; status ordinals 1 and 2 in
     * onVipCall clear it.
     */
    public boolean isRequester;
    /**
     * Set from AppUtils.isVipChatEnabled in onCallConnected; onMainInfo sets it and sends the
     * exchange info when VIP becomes enabled after connecting.
     */
    public boolean vipCallEnabled;
    /**
     * The activity-scoped mode model; getVideoHistoryInfo reads its modeState and endCall its mode
     * key.
     */
    public MatchModeViewModel sourceInfo;
    /**
     * Set once in onCallConnected and never cleared here; endCall uses it to choose the post-call
     * screen and for the exit report.
     */
    public boolean conversationStarted;

    /**
     * 连接状态目前是否已经connected
     */
    public boolean callConnected = false;
    /**
     * 是否已经看到gift item
     */
    public boolean giftGuideShown;
    /**
     * Set in onAttach only when the host implements DialogCallback and cleared in onDetach.
     * onCallConnecting calls onConfirm, onCallConnected onCancel and onCallError onClose.
     */
    public DialogCallback dialogCallback;
    /**
     * Built once by getVideoHistoryInfo and then reused.
     */
    public VideoHistoryInfo videoHistoryInfo;
    /**
     * Assigned in onActivityCreated; onCallConnected and onRelease read the report-monitor keys
     * from it, so both depend on that assignment having run.
     */
    public SharedPreferences prefs;
    /**
     * hasFeature reports true only for this jid.
     */
    public String anchorJid;
    public long createdAtMillis;
    public TagLogger logger = new TagLogger("LBE_D");
    /**
     * The three VIP dialogs are created on first need in onVipCall and kept, so later status
     * changes can dismiss or show the same instances.
     */
    public AlertDialog vipWaitingDialog;
    public AlertDialog vipAskDialog;
    public AlertDialog vipRejectedDialog;

    /**
     * 上一次汇报时间戳
     */
    public long lastMonitorReportMillis = 0;
    /**
     * Wall-clock time set in onCallConnecting; onRelease waits firstFrameTime seconds from it
     * before the first monitor report.
     */
    public long startTimeMillis;
    /**
     * Its listener, if one was set, is disposed in onDestroy.
     */
    public DialogModel startCallTrigger = new DialogModel("1v1");
    public boolean ended = false;
    /**
     * Starts as the resource default in onCreateView, is replaced by bindUserProfile with any
     * non-zero colour from the avatar, and is applied to the ripple in onCallConnected.
     */
    public Integer rippleColor;
    /**
     * Throttle for traffic reads in onRelease; onCallConnecting resets it to 0 so the first
     * conversation frame reads the stats straight away.
     */
    public long lastCheckMillis = 0;

    /**
     * Stays -1 only when there are no arguments; with a bundle that lacks the key, getInt gives 0.
     * initPresenter passes it with maxValue to setPageCounts.
     */
    public int price = -1;
    /**
     * Becomes "call_connected" in onCallConnected and "call_end" in endCall, which reports it.
     */
    public String endReason;
    /**
     * getAndSet in endCall lets the exit report and the rating screen happen once even if endCall
     * runs again, for example from both onCallError and terminateCall; onStop also checks it so an
     * ended call posts no continue notification.
     */
    public final AtomicBoolean endLogged = new AtomicBoolean(false);
    public final AtomicBoolean terminated = new AtomicBoolean(false);
    /**
     * Passed unchanged into the exit report from endCall.
     */
    public Map<String, String> extraParams = new HashMap<>();
    public chat.model.Presence sessionInfo;
    /** Sent bytes and video bits, filled by VideoChatManager.readTrafficStats. */
    public final long[] trafficStats = new long[2];
    /**
     * False until the first monitor report in onRelease; after that onRelease switches to
     * reporting once per interval.
     */
    public boolean monitorReported;
    /**
     * Set by startVipChat; monitor reports then carry the "vip chat" label and the VIP flag.
     */
    public boolean vipMode;
    /**
     * Upper bound passed to the presenter's page counts and to the VIP invite dialog.
     */
    public int maxValue = 100;
    /**
     * Sid of the call that most recently reached onCallConnected; "" when no call object was
     * present.
     */
    public String lastCallId;

    /**
     * Receives stickerView visibility changes (see initListeners) and relays them to
     * ViewAnimHelper so the bottom panel follows.
     */
    public StateListener micListener = new StateListener() {
        @Override
        public void onChanged(boolean on, boolean punch, int position) {
            ViewAnimHelper.toggleBottomPanel(binding, on);
        }
    };

    /**
     * Attached to emojiView; relays its visibility and punch flag to the live-room panel layout.
     */
    public StateListener cameraListener = new StateListener() {
        @Override
        public void onChanged(boolean on, boolean punch, int position) {
            ViewAnimHelper.updateLiveRoomPanel(binding, on, punch);
        }
    };

    /**
     * Attached to messageInputView; relays visibility and position so the input bar moves with the
     * keyboard panel.
     */
    public StateListener beautyListener = new StateListener() {
        @Override
        public void onChanged(boolean on, boolean punch, int position) {
            ViewAnimHelper.toggleInputBar(binding, on, position);
        }
    };

    /**
     * Attached to giftView; relays visibility and punch flag to the bottom panel layout.
     */
    public StateListener filterListener = new StateListener() {
        @Override
        public void onChanged(boolean on, boolean punch, int position) {
            ViewAnimHelper.updateBottomPanel(binding, on, punch);
        }
    };

    /** A VIP chat this side asked for is still unanswered. */
    @Override
    public boolean hasPendingRequest() {
        return isRequester;
    }

    /**
     * Called once from initPresenter; the result is then registered with PropLoader and
     * SessionManager and given the price and maxValue.
     */
    public abstract VideoChatPresenter createPresenter();

    public abstract String getTargetName();

    /**
     * Applied to both the blur label and the blur switch, so the two are always shown or hidden
     * together.
     */
    public abstract int getBlurVisibility();

    public abstract ChatMessageType getInviteMessageType();

    public abstract int getMenuVisibility();

    /**
     * Its ordinal plus one is the mode passed to the VIP invite dialog in onVipCall.
     */
    public abstract ChatMessageType getVipMessageType();

    public abstract int getFilterVisibility();

    public abstract int getGiftVisibility();

    /**
     * A string resource id set on the gift guide text in onCreateView.
     */
    public abstract int getGiftGuideText();

    /**
     * Passed to the chat entry's show2 in showEntry.
     */
    public abstract IntProvider getEntryOption();

    /**
     * Initial checked state of the blur switch, applied in setupBlurSwitch.
     */
    public abstract boolean isBlurEnabled();

    /**
     * Hook run after showEntry has shown the chat entry; empty here.
     */
    public void onEntryShown() {
    }

    /**
     * When false, bindUserProfile skips loading the profile's message thread into the presenter.
     */
    public boolean shouldUpdateRoomId() {
        return true;
    }

    /**
     * Runs after onCreateView, so the presenter and views already exist when the fragment starts
     * receiving VideoChatManager callbacks and observer events.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // contactJid was read from the arguments in onCreateView.
        presenter.targetJid = contactJid;
        VideoChatManager.instance.addCallListener(this);
        VideoChatManager.instance.observers.add(this);
        createdAtMillis = SystemClock.elapsedRealtime();
        this.prefs = PrefsManager.INSTANCE.getPreferences();
    }

    /**
     * Builds the screen in a fixed order: arguments, view setup, then the presenter and listeners
     * that depend on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The call mode (private, flash, match) is shared with the activity's other screens (twin: LiveCallFragment).
        sourceInfo = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MatchModeViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        // These four values are optional; missing keys read as null or 0, while price keeps -1
        // only when there is no bundle at all.
        if (getArguments() != null) {
            storyId = getArguments().getString("story_id");
            step = getArguments().getInt("step");
            contactJid = getArguments().getString("EXTRA_CONTACT");
            price = getArguments().getInt("price");
        }

        binding.setClickHandler((View.OnClickListener) this);
        binding.tvBlur.setVisibility(getBlurVisibility());
        binding.sbBlur.setVisibility(getBlurVisibility());
        binding.ivGift.setVisibility(getGiftVisibility());
        binding.ivFilter.setVisibility(getFilterVisibility());
        binding.ivMenu.setVisibility(getMenuVisibility());
        // The guide stays visible until the gift button is tapped for the first time, when onClick
        // stores this flag.
        giftGuideShown = AppConfig.getInstance().getBoolean("video_gift_guide_has_show");
        binding.tvGiftGuide.setVisibility(giftGuideShown ? View.GONE : View.VISIBLE);
        binding.tvGiftGuide.setText(getGiftGuideText());
        binding.rvMessages.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        int spacing = Dimens.dp2px(getActivity(), 6);
        binding.rvMessages.addItemDecoration(new GridSpacingDecoration(spacing, spacing));
        messageAdapter = new ChatMessageAdapter();
        binding.rvMessages.setAdapter(messageAdapter);
        source = AppUtils.getSource(getArguments());
        // From here on an arguments bundle is required: source and conversation state are read
        // without a null check. outgoing covers CALL and MATCHING; incoming covers RING only.
        callMode.setValue((CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));
        outgoing = callMode.getValue() == CallState.CALL || callMode.getValue() == CallState.MATCHING;
        incoming = callMode.getValue() == CallState.RING;
        rippleColor = getResources().getColor(R.color.ripple_color_default);

        // initListeners hands the presenter and its listeners to the views, so it must follow
        // initPresenter; calling it earlier would pass a null presenter.
        setupViews();
        initPresenter();
        initListeners();

        // The subscription is added to the presenter's disposables; the key is mapped through
        // StringMapper, the result goes to AnalyticsLogger, and errors go to a no-op consumer.
        VideoChatPresenter chatPresenter = presenter;
        chatPresenter.disposables.add(ImageBindingAdapter.subscribeSafely(
                Observable.just("selected_beauty_index").map(new StringMapper()),
                new AnalyticsLogger(chatPresenter),
                new NoOpErrorConsumer()));
        // The main-info response is handed to a MainInfoConsumer bound to the presenter.
        SessionManager.getInstance().fetchMainInfo(new MainInfoConsumer(chatPresenter));
        return binding.getRoot();
    }

    /**
     * Connects each panel to the presenter or to a visibility listener; each panel gets its own
     * StateListener, so the layout reacts to whichever panel opens or closes.
     */
    public void initListeners() {
        binding.ivGift.setOnClickListener(this);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivReport.setOnClickListener(this);
        binding.ivSticker.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivCameraSwitch.setOnClickListener(this);
        binding.messageInputView.setInputTextEventsListener(presenter);
        binding.emojiView.setOnVisionChangeListener(cameraListener);
        binding.messageInputView.setOnVisionChangeListener(beautyListener);
        binding.videoWidget.setOnClickListener(this);
        binding.emojiView.setOnItemClickListener(presenter.emojiClickListener);
        // a gift tapped in the gift panel goes to the peer (the presenter's gift-button send) when the coins cover it
        // (the presenter's check), else the call's recharge panel offers coins for it; StarConnectFragment sets its own
        // demand listener later
        binding.giftView.setOnItemClickListener(prop -> {
            if (presenter.hasEnoughGems(prop.gemsPrice)) {
                presenter.sendProp(prop, null, null);
            } else {
                showGiftRecharge(prop);
            }
        });
        binding.emojiView.setFragmentManager(getChildFragmentManager());
        binding.giftView.setFragmentManager(getChildFragmentManager());
        binding.giftView.setOnVisionChangeListener(filterListener);
        binding.giftView.isVideoView(true);
        binding.stickerView.setGraduatedChangedListener(presenter);
        binding.stickerView.setOnVisionChangeListener(micListener);
        // onMainInfo receives these updates; onDestroy removes the listener.
        SessionManager.getInstance().addMainInfoListener(this);
        CallEventDispatcher dispatcher = CallEventDispatcher.getInstance();
        // The contains check keeps the fragment from being registered twice if initListeners runs
        // again for a new view.
        if (!dispatcher.listeners.contains(this)) {
            dispatcher.listeners.add(this);
        }
    }

    /**
     * The base only sets up the blur switch; overrides can add to it.
     */
    public void setupViews() {
        setupBlurSwitch();
    }

    /** The coins do not cover the gift: the gift panel gives way to the recharge panel, which offers coins for it. */
    public void showGiftRecharge(VCProto.VPBProp prop) {
        // Wraps the proto gift so the recharge panel gets its id and gem price alongside the prop
        // itself.
        PropItem item = new PropItem();
        item.prop = prop;
        item.price = prop.gemsPrice;
        item.id = prop.id;
        binding.giftView.hideView();
        binding.rechargeView.setFragmentManager(getChildFragmentManager());
        binding.rechargeView.updateCoins(AccountManager.getInstance().getGemsBalance(), false);
        binding.rechargeView.showRechargeFragment(source, item, contactJid);
        binding.rechargeView.showView();
    }

    /**
     * The listener is detached while the initial state is applied so setCheckedImmediately does
     * not reach onCheckedChanged, then reattached for taps.
     */
    public void setupBlurSwitch() {
        binding.tvBlur.setOnClickListener(this);
        binding.sbBlur.setOnCheckedChangeListener(null);
        binding.sbBlur.setCheckedImmediately(isBlurEnabled());
        binding.sbBlur.setOnCheckedChangeListener(this);
    }

    /**
     * Registers the new presenter with PropLoader for prop updates and with SessionManager for
     * account info before the listeners that use it are wired.
     */
    public void initPresenter() {
        presenter = createPresenter();
        PropLoader.getInstance().register(presenter.propListener);
        SessionManager.getInstance().addAccountInfoListener(presenter);
        // price is -1 when no arguments were passed.
        presenter.setPageCounts(price, maxValue);
    }

    /**
     * Guarded because bindUserProfile can call this before initPresenter has run.
     */
    public void updateRoomId(String jId) {
        if (presenter != null) {
            presenter.loadThread(jId);
        }
    }

    /**
     * Empty here, so flipping the blur switch changes only its checked state in this class.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * true puts the local view into videoContainer; false puts it into videoWidget with the second
     * flag set. setupRemoteVideo does the opposite, so the two views never share a group.
     */
    public void setupLocalVideo(boolean blurChanged) {
        if (blurChanged) {
            VideoChatManager.instance.attachLocalView(binding.videoContainer, false);
        } else {
            VideoChatManager.instance.attachLocalView(binding.videoWidget, true);
        }
    }

    /**
     * Re-attaches the video views only when the fragment is visible; setupVideoViews rebuilds only
     * if the blur layout changed or the container is empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            setupVideoViews(blurred, false);
            CallManager callManager = VideoChatManager.instance.callManager;
            if (callManager != null) {
                SurfaceViewRenderer renderer = callManager.renderer;
                if (renderer != null) {
                    // The target swap is done under the holder's monitor, so it is atomic with
                    // respect to any other code locking the same holder.
                    synchronized (callManager.remoteRenderHolder) {
                        callManager.remoteRenderHolder.target = renderer;
                    }
                }
            }
        }
        // Beauty is re-applied on every start, and the continue notification that onStop may have
        // posted for this contact is cancelled.
        presenter.applySelectedBeauty();
        NotificationHelper.getInstance().cancelNotifications(contactJid);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The continue notification is shown only for a connected call that endCall has not ended
        // and whose name and jid are both non-empty; onStart and endCall cancel it.
        if (callConnected && !endLogged.get() && remoteUser != null) {
            NotificationHelper helper = NotificationHelper.getInstance();
            String name = remoteUser.getName();
            String callerJid = contactJid;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(callerJid)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("notify_title", name);
                map.put("notify_caller", callerJid);
                map.put("notify_context",
                        App.context.getResources().getString(R.string.notification_video_chat_desc));
                map.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.toString());
                helper.postNotification(map,
                        BitmapFactory.decodeResource(App.context.getResources(), R.mipmap.ic_launcher), false);
            }
        }
        // Stops any ringtone when the screen leaves the foreground, whether or not a notification
        // was posted.
        AppUtils.stopRingtone();
    }

    /**
     * Mirror of setupLocalVideo: true sends the remote view to the small widget, false to the full
     * container.
     */
    public void setupRemoteVideo(boolean blurChanged) {
        if (blurChanged)
            VideoChatManager.instance.attachRemoteView(binding.videoWidget, true);
        else
            VideoChatManager.instance.attachRemoteView(binding.videoContainer, false);
    }

    /**
     * Destroys the panels and releases the presenter before releasing the shared video views and
     * dropping the fragment's registrations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is null when the view was never created, so both view steps are guarded.
        if (binding != null) {
            binding.messageInputView.destroy();
            binding.giftView.destroy();
            binding.stickerView.destroy();
        }
        if (presenter != null)
            presenter.release();

        if (binding != null) {
            binding.floatView.stopFloat();
        }
        VideoChatManager.instance.releaseViews();
        VideoChatManager.instance.observers.remove(this);
        VideoChatManager.instance.removeCallListener(this);
        SessionManager.getInstance().removeMainInfoListener(this);
        // Called with the activity, which may already be detached at this point.
        UIHelper.fixInputMethodManagerLeak(getActivity());
        if (null != startCallTrigger.listener)
            startCallTrigger.listener.dispose();
        CallEventDispatcher.getInstance().listeners.remove(this);
    }

    /**
     * Only delegates; the base class handles termination.
     */
    @Override
    public void onCallTerminate(String type, long duration, String infoMsg, String callId, long code) {
        super.onCallTerminate(type, duration, infoMsg, callId, code);
    }

    @Override
    public void onRtcConnected(String sid) {
    }

    /**
     * hideRipple posts its work to the UI thread, while startFloat runs on whatever thread
     * delivers this callback.
     */
    @Override
    public void onFirstFrameRendered() {
        hideRipple();
        binding.floatView.startFloat();
    }

    /**
     * Stops the ripple and fades out both the ripple and the calling layout, leaving them GONE.
     */
    public void hideRipple() {
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.rippleView.stopRippleAnimation();
                ViewAnimHelper.animateAlphaVisibility(binding.rippleView, false, View.GONE);
                ViewAnimHelper.animateAlphaVisibility(binding.callingLayout, false, View.GONE);
            }
        });
    }

    /**
     * Moves the screen into conversation: state flags, session, video views, timer, presenter,
     * slide panel, ripple position, monitor query, VIP exchange and chat entry, in that order.
     */
    @Override
    public void onCallConnected() {
        int level = logger.logLevel;
        callConnected = true;
        conversationStarted = true;
        endReason = "call_connected";
        callMode.setValue(CallState.CONVERSATION);
        // The chat session points at this call until endCall clears it.
        app.chat.message.ChatSessionManager.getInstance().currentSession = call;
        // force is true so the views are rebuilt even when the blur layout is unchanged.
        setupVideoViews(blurred, true);
        ViewAnimHelper.animateAlphaVisibility(binding.tvCallTime, true, View.GONE);
        binding.tvCallTime.setVisibility(View.VISIBLE);
        if (dialogCallback != null) {
            dialogCallback.onCancel();
        }

        // endCall's rating bundle subtracts this start time, so a conversation always has it set
        // before it can end.
        getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        presenter.start();
        binding.rippleView.setRippleColor(rippleColor);
        binding.rippleView.initView();

        // Width and X are only known after layout, hence the post. Example: panel at x=40, width
        // 300 gives offscreenX -260 in LTR and 340 in RTL.
        binding.getRoot().post(() -> {
            int width = binding.slidePanel.getWidth();
            onscreenX = (int) binding.slidePanel.getX();

            offscreenX = Dimens.isRtl() ? (onscreenX + width) : (onscreenX - width);

            // animator default position, off screen
            binding.slidePanel.setX(offscreenX);
            binding.slidePanel.setVisibility(View.VISIBLE);
        });

        FragmentActivity activity = getActivity();
        LiveRoomBaseBinding dataBinding = binding;
        if (AppUtils.isActivityAlive(activity)) {
            int[] location = new int[2];
            dataBinding.avatarView.getLocationInWindow(location);
            // endY is UIHelper.getScreenHeight(0.4f) minus half the ripple height. With 800 and a
            // 301 px ripple, 301/2 is 150, plus 0.5 truncates back to 150, giving 650.
            int endY = UIHelper.getScreenHeight(0.4f) - (int) (App.context.getResources().getDimensionPixelSize(R.dimen.avatar_ripple_height) / 2 + 0.5);
            int avatarX = location[0];
            int avatarHalfWidth = dataBinding.avatarView.getWidth() / 2;
            UIHelper.getScreenHeight(0.4f);
            // The ripple slides over 600 ms from its current translation to endY.
            ViewAnimHelper.playTogether(new Animator[]{
                    ViewAnimHelper.translationYAnimator(dataBinding.rippleView, 600, new AccelerateDecelerateInterpolator(),
                            null, dataBinding.rippleView.getTranslationY(), endY)
            }).start();
        }

        AppUtils.stopRingtone();

        // inflate report monitor
        String status = prefs.getString("report_monitor_status", "off");
        if ("on".equals(status)) {
            NoOpErrorConsumer errorConsumer = new NoOpErrorConsumer();
            NoOpAction completeAction = new NoOpAction() {
                @Override
                public void run() throws Exception {
                }
            };
            ImageBindingAdapter.subscribeWithComplete(app.util3.ChatUtils.getWebIQ().getQueryReportMonitorIQ(),
                    new NoOpConsumer(), errorConsumer, completeAction);
        }

        // The exchange info is sent here when VIP is already enabled; otherwise onMainInfo sends
        // it if VIP becomes enabled later.
        vipCallEnabled = AppUtils.isVipChatEnabled();
        if (vipCallEnabled) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }

        // lastCallId is recorded last, after the entry is shown.
        showEntry();
        lastCallId = getCallSid();
    }

    /**
     * The host dialog is closed before the call is ended.
     */
    public void onCallError(String message) {
        if (dialogCallback != null) {
            dialogCallback.onClose();
        }
        endCall();
    }

    /**
     * Shows the chat entry only when that entry type is enabled and the root view exists, then
     * runs the onEntryShown hook.
     */
    public void showEntry() {
        if (EntryManager.isEnabled(EntryType.ENTRY_TYPE_CHAT) && getRootGroup() != null) {
            EntryManager.INSTANCE.getEntry(EntryType.ENTRY_TYPE_CHAT).show2(getRootGroup(), null, getEntryOption());
            onEntryShown();
        }
    }

    /**
     * Reports the exit, resets shared call state, picks a post-call screen and, for outgoing or
     * incoming calls, detaches the local surface and finishes the activity.
     */
    public void endCall() {
        endReason = "call_end";
        // true only on the first call; later calls skip the report and the rating screen.
        boolean firstEnd = !endLogged.getAndSet(true);
        if (firstEnd) {
            // The traffic values are the last ones read by onRelease, or 0 if none were read.
            EventTracker.reportExitCall(source, getCallSid(), endReason, conversationStarted, extraParams,
                    getRoot(), sessionInfo, trafficStats[0], trafficStats[1], call != null ? call.getSourceType() : "", isUpgrade());
        }
        callMode.setValue(CallState.NORMAL);
        app.chat.message.ChatSessionManager.getInstance().currentSession = null;
        // The account info is refreshed only when the call had connected.
        if (callConnected)
            SessionManager.getInstance().refreshAccountInfo(null);
        NotificationHelper.getInstance().cancelNotifications(contactJid);
        Intent i = new Intent("com.live.videochat.india.endVideo");
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(i);
        VideoChatManager.instance.resetCall();

        // The flash-video screen opens only for a conversation with the manager jid from
        // SessionManager and a "flash_video" source type; every other started conversation goes to
        // the rating screen instead.
        boolean isConnected = conversationStarted && TextUtils.equals(contactJid, SessionManager.getInstance().getManagerJid());
        if (isConnected && TextUtils.equals(sourceType, "flash_video")) {
            long curr = System.currentTimeMillis();

            Bundle bundle = new Bundle();
            bundle.putString("target_jid", contactJid);
            if (null != userProfile)
                bundle.putString("url", userProfile.getAvatarUrl());
            bundle.putString("source_type", sourceInfo.getModeKey());
            if (AppUtils.isActivityAlive(getActivity())) {
                Context context = getActivity();
                int action = 1; // TransparentActionsActivity's flash-video action
                Intent intent = new Intent(context, TransparentActionsActivity.class);
                intent.putExtra("Actions", action);
                intent.putExtra("extra", bundle);
                context.startActivity(intent);
            }
        } else if (firstEnd && conversationStarted && AppUtils.isActivityAlive(getActivity())) {
            // Any other connected call ends on the rating / complaint screen, which reads this bundle.
            Bundle extra = new Bundle();
            extra.putString("url", userProfile != null ? userProfile.getAvatarUrl() : null);
            extra.putString("name", remoteUser != null ? remoteUser.getName() : null);
            // Example: started at 1,000,000 ms and ended at 1,065,000 ms gives a duration of
            // 65,000 ms.
            extra.putLong("duration", System.currentTimeMillis() - getVideoHistoryInfo().getVideoStartTime());
            extra.putString("call_sid", getCallSid());
            extra.putString("target_jid", contactJid);
            startActivity(new Intent(getActivity(), com.live.videochat.module.live.fragment.ComplainDialog.class).putExtra("extra", extra));
        }

        // Only outgoing (CALL, MATCHING) and incoming (RING) calls finish the activity here; any
        // other starting state keeps the screen open.
        if (outgoing || incoming) {
            VideoChatManager.instance.removeCallListener(this);
            VideoChatManager manager = VideoChatManager.instance;
            ViewGroup group = binding.videoContainer;
            if (group != null) {
                SurfaceView localView = manager.localSurface;
                // The surface is removed only if it still belongs to this fragment's container.
                if (localView != null && localView.getParent() == group) {
                    group.removeView(manager.localSurface);
                }
            }
            SurfaceView surfaceView = manager.localSurface;
            // A parentless surface gets message 1002 after 1500 ms; any pending 1002 is removed
            // first, so only one stays queued.
            if (surfaceView != null && surfaceView.getParent() == null) {
                if (manager.handler.hasMessages(1002)) {
                    manager.handler.removeMessages(1002);
                }
                Handler handler = manager.handler;
                handler.sendMessageDelayed(handler.obtainMessage(1002), 1500);
            }

            // Runs after the surface cleanup, so the surface is already detached when the activity
            // finishes.
            finishActivity();
        }
    }

    /** Called on the main thread once ICE arrives, before the RTC setup (the connecting stage); subclasses add to it. */
    @Override
    public void onCallReady() {
        onCallConnecting();
    }

    /**
     * Loads the profile's thread, the avatar, and a ripple colour taken from the avatar bitmap.
     */
    @Override
    public void bindUserProfile(UserProfile profile) {
        // update tip room id
        if (null != profile && shouldUpdateRoomId()) {
            updateRoomId(profile.getJId());
        }

        AppUtils.loadAvatar(profile, binding.avatarView);
        // init ripple color
        FragmentActivity activity = getActivity();
        String avatarUrl = null == profile ? null : profile.getAvatarUrl();
        // A null or 0 colour keeps the current ripple colour; only a non-zero value replaces it.
        ValueCallback2<Integer> callback = new ValueCallback2<Integer>() {
            @Override
            public void onValue(Integer value) {
                if (value != null && value != 0)
                    rippleColor = value;
            }
        };

        // With no avatar URL the callback gets 0, so the default ripple colour stays and no bitmap
        // is loaded.
        if (TextUtils.isEmpty(avatarUrl)) {
            callback.onValue(0);
        } else {
            ImageBindingAdapter.loadBitmap(activity, avatarUrl, new BitmapLoadCallback(callback));
        }
    }

    /**
     * Built once from the state at the first call; later changes to remoteUser or the mode are not
     * reflected. Video type is 2 for outgoing and 1 otherwise, and the user id is 0 without a
     * remote user.
     */
    public VideoHistoryInfo getVideoHistoryInfo() {
        if (videoHistoryInfo == null) {
            videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(contactJid)
                    .withUserId(remoteUser == null ? 0 : remoteUser.getId())
                    .withCallType(sourceInfo.modeState.getValue())
                    .withVideoType(outgoing ? 2 : 1)
                    .build();
        }
        return videoHistoryInfo;
    }

    public String getCallSource() {
        return call != null ? call.getCallSource() : "";
    }

    /**
     * Returns "" when there is no call object; isCurrentCall treats an empty sid as never
     * matching.
     */
    public String getCallSid() {
        return call != null ? call.getSid() : "";
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStep() {
        return String.valueOf(step);
    }

    /**
     * Replaces the sticker panel's materials with the given list.
     */
    @Override
    public void setMaterials(List<VCProto.Material> list) {
        binding.stickerView.reload(list);
    }

    /**
     * Returns false only when the activity is gone; otherwise it starts the GIF load and returns
     * true at once, before decoding finishes.
     */
    @Override
    @SuppressLint("CheckResult")
    public boolean canLoad(LoadRequest emoticon) {
        if (!AppUtils.isActivityAlive(getActivity())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        // Both a decode error and the end of playback advance the queue; when no next prop plays,
        // the message list fades back in. Errors from the subscription itself are ignored.
        new GifLoader(activity).load(emoticon, new DecodeCallback() {
            @Override
            public void onError() {
                if (!AbstractLiveCallFragment.pollEmoticonQueue(AbstractLiveCallFragment.this))
                    ViewAnimHelper.animateAlphaVisibility(binding.rvMessages, true, View.GONE);
            }

            @Override
            public void onReady(AnimationController item) {
                ViewAnimHelper.animateAlphaVisibility(binding.rvMessages, false, View.GONE);
                ViewAnimHelper.animateAlphaVisibility(binding.emoticonLayout, true, View.GONE);
                item.setCompleteListener(new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (!AbstractLiveCallFragment.pollEmoticonQueue(AbstractLiveCallFragment.this))
                            ViewAnimHelper.animateAlphaVisibility(binding.rvMessages, true, View.GONE);
                    }
                });
                item.start();
            }
        }).subscribe(currentAnim -> currentAnim.display(binding.ivGif), throwable -> {
        });
        // true means the request was accepted, not that the animation played.
        return true;
    }

    /**
     * The head of propQueue is the prop that just played, so it is removed first; a non-empty
     * remainder starts the next prop, otherwise the emoticon layout is hidden and its image
     * cleared, and false is returned.
     */
    public static boolean pollEmoticonQueue(AbstractLiveCallFragment activity) {
        boolean hasNext = false;
        // The polled prop is removed without being inspected.
        activity.presenter.propQueue.poll();
        if (!activity.presenter.propQueue.isEmpty()) {
            // play next queue anim
            hasNext = activity.presenter.sendNextProp(true);

        } else {
            // Clearing the drawable drops the reference to the finished animation.
            activity.binding.emoticonLayout.setVisibility(View.GONE);
            activity.binding.ivGif.setImageDrawable(null);
        }
        return hasNext;
    }

    /**
     * Plays one emoji pop-in for the given material; a null category returns false and nothing
     * else happens.
     */
    @Override
    public boolean hasMaterial(MaterialItem category) {
        if (category == null) {
            return false;
        }

        // Inflated once and attached to emojiAnimContainer, with a fixed square size and
        // bottom-centre placement.
        if (imageBinding == null) {
            imageBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.view_image_view, binding.emojiAnimContainer, true);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageBinding.imageContainer.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            int emojiHeight = binding.emojiView.binding.tabBar.getHeight();
            // Before the tab bar is measured its height reads 0, so a 224 dp margin is used
            // instead.
            layoutParams.bottomMargin = emojiHeight == 0 ? Dimens.dp2px(App.context, 224) : emojiHeight;
            imageBinding.imageContainer.setLayoutParams(layoutParams);
            imageBinding.imageContainer.setTag(ViewTags.EMOJI_IMAGE);
        }

        // The container's first child is reused only if it carries the EMOJI_IMAGE tag; otherwise
        // the container is cleared and the cached image root is added again.
        Object tag = binding.emojiAnimContainer.getChildCount() > 0 ? binding.emojiAnimContainer.getChildAt(0).getTag() : null;
        boolean available = tag != null && tag instanceof Integer && tag == ViewTags.EMOJI_IMAGE;
        if (!available) {
            binding.emojiAnimContainer.removeAllViews();
            binding.emojiAnimContainer.addView(imageBinding.getRoot());
        }

        binding.emojiAnimContainer.setVisibility(View.VISIBLE);
        UIHelper.loadUrlOrPathImage(imageBinding.ivImage, category.material.thumbUrl, category.name);

        // After the 600 ms pop-in the head of messageQueue is removed; if no next message plays,
        // the container is hidden.
        Animator animator = ViewAnimHelper.popInAnimator(imageBinding.getRoot(), 600L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // if queue is not empty, play the following emoAnim
                presenter.messageQueue.poll();
                if (!presenter.sendNextMessage(true)) {
                    binding.emojiAnimContainer.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
        return true;
    }

    /** Runs after every rendered frame (TextureFrameFilter.frameListener). */
    @Override
    public void onRelease() {
        try {
            // Traffic is read at most once per 5 seconds; abs means a clock jump of more than 5
            // seconds in either direction also triggers a read.
            if (callMode.getValue() == CallState.CONVERSATION) {
                if (Math.abs(System.currentTimeMillis() - lastCheckMillis) > 5000) {
                    lastCheckMillis = System.currentTimeMillis();
                    VideoChatManager.instance.readTrafficStats(trafficStats);
                    long sendBytes = trafficStats[0];
                    long videoBits = trafficStats[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Monitoring runs if either the local pref or the remote config key is "on".
        if (callMode.getValue() == CallState.CONVERSATION) {
            boolean isMonitorOn = "on".equals(prefs.getString("report_monitor_status", "off"));
            boolean isMonitorOn2 = "on".equals(AppConfig.getInstance().getString("main_monitor_status"));
            if (isMonitorOn || isMonitorOn2) {

                // Defaults are 10 seconds to the first report and 30 seconds between reports.
                int firstFrameTime = 10;
                int interval = 30;

                // Remote config values win when its monitor status is on; otherwise the prefs
                // strings are parsed and a non-numeric value keeps the default.
                if ("on".equals(AppConfig.getInstance().getString("main_monitor_status"))) {
                    firstFrameTime = AppConfig.getInstance().getInt("main_monitor_firstframe");
                    interval = AppConfig.getInstance().getInt("main_monitor_interval");
                } else {
                    try {
                        firstFrameTime = Integer.valueOf(prefs.getString("report_monitor_interval", "10"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        interval = Integer.valueOf(prefs.getString("report_monitor_interval", "30"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the first report a new one is sent once more than interval seconds have
                // passed; with 30, that is after 30,000 ms.
                if (monitorReported) {
                    if (System.currentTimeMillis() - lastMonitorReportMillis > interval * 1000 && remoteUser != null) {
                        long timeStamp = System.currentTimeMillis();
                        String ip = "";
                        try {
                            ip = AccountManager.getInstance().getNetworkInfo().clientIp;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        VideoChatManager.instance.reportMonitor(remoteUser.getEntityID(), ip, AbstractLiveCallFragment.this.vipMode ? "vip chat" : null, call != null ? call.getSid() : "", AbstractLiveCallFragment.this.vipMode);
                        lastMonitorReportMillis = System.currentTimeMillis();
                    }
                }

                // 首帧
                if (!monitorReported) {
                    // With firstFrameTime 10, the first report goes out on the first frame at
                    // least 10,000 ms after onCallConnecting. The periodic block above was skipped
                    // on that frame because monitorReported was still false.
                    if (System.currentTimeMillis() - startTimeMillis >= firstFrameTime * 1000 && remoteUser != null) {
                        long timeStamp = System.currentTimeMillis();
                        // Set before the report is sent, so a failing first report is not retried
                        // as a first report.
                        monitorReported = true;
                        String ip = "";
                        try {
                            ip = AccountManager.getInstance().getNetworkInfo().clientIp;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            VideoChatManager.instance.reportMonitor(remoteUser.getEntityID(), ip, vipMode ? "vip chat" : null, call != null ? call.getSid() : "", vipMode);
                            lastMonitorReportMillis = System.currentTimeMillis();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter is the dialog's Boolean result: true starts VIP mode locally before answering,
     * and the answer is sent with the same value either way.
     */
    public void onVipChatResponse(Boolean uiThread) {
        if (uiThread)
            startVipChat();
        XMPPCallManager.shared().responseVipChat(getCallSid(), uiThread);
    }

    /**
     * No message type is handled here; the result is always false.
     */
    public boolean handleMessage(int type, String content) {
        return false;
    }

    /**
     * Accepts every event.
     */
    @Override
    public boolean acceptEvent(ChatEvent event) {
        return true;
    }

    /**
     * Covers VIP becoming enabled after connect: exchange info is sent once the flag flips, and
     * the entry is shown only if the peer already reported support.
     */
    @Override
    public void onMainInfo(VCProto.MainInfoResponse data) {
        if (!vipCallEnabled && AppUtils.isVipChatEnabled()) {
            vipCallEnabled = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);

            if (isTargetSupport) {
                EventTracker.trackVipEvent("event_vip_chat_show", contactJid, source);

                ViewAnimHelper.animateFadeVisibility(binding.vipEntryView, true);
            }
        }
    }

    /**
     * Ignores the status unless VIP is enabled, the status is non-null and the id matches the
     * current call's non-empty sid.
     */
    @Override
    public void onVipCall(String id, final Call.VipCallStatus status) {
        // extra check make sure vip allowed
        if (!AppUtils.isVipChatEnabled() || status == null || !isCurrentCall(id))
            return;

        // Dialogs and views are touched, so the status handling is posted to the UI thread.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int ordinal = status.ordinal();
                // Ordinal 0 shows the ask dialog, 1 starts VIP mode, 2 shows the rejected dialog;
                // any other ordinal is ignored.
                if (ordinal == 0) {
                    AppUtils.dismissDialogs(vipWaitingDialog, vipRejectedDialog);
                    // The ask dialog is built once and shown again on later requests.
                    if (vipAskDialog == null) {
                        FragmentActivity activity = getActivity();
                        ChatMessageType chatType = getVipMessageType();
                        String chatSource = source;
                        getTargetName();
                        // The dialog's mode is 1-based over ChatMessageType (see ChatInviteDialogs.ModeSwitchMap).
                        vipAskDialog = ChatInviteDialogs.showInviteDialog(activity, chatType.ordinal() + 1, contactJid, chatSource,
                                result -> onVipChatResponse((Boolean) result), maxValue);
                    }
                    if (vipAskDialog != null) {
                        vipAskDialog.show();
                        EventTracker.trackVipEvent("event_vip_chat_ask_dialog_show", contactJid, source);
                    }
                } else if (ordinal == 1) {
                    AppUtils.dismissDialogs(vipWaitingDialog, vipRejectedDialog, vipAskDialog);
                    startVipChat();

                    isRequester = false;
                } else if (ordinal == 2) {
                    AppUtils.dismissDialogs(vipWaitingDialog, vipAskDialog);

                    if (vipRejectedDialog == null) {
                        FragmentActivity activity = getActivity();
                        String chatSource = source;
                        getTargetName();
                        String targetJid = contactJid;
                        AlertDialog rejectedDialog = null;
                        // If the activity is gone the dialog stays null, nothing is shown, and the
                        // next rejection tries to build it again.
                        if (activity != null && AppUtils.isActivityAlive(activity)) {
                            StateButtonBaseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                                    R.layout.dialog_private_chat_reject, null, false);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                            builder.setView(dialogBinding.getRoot());
                            builder.setCancelable(false);
                            rejectedDialog = builder.create();
                            ChatInviteDialogs.makeFullScreen(rejectedDialog);
                            dialogBinding.tvContent.setText(getString(R.string.vip_chat_content_rejected));
                            dialogBinding.btnConfirm.setOnClickListener(new VipRejectedDialogClick(targetJid, chatSource, rejectedDialog));
                        }
                        vipRejectedDialog = rejectedDialog;
                    }
                    if (vipRejectedDialog != null) {
                        vipRejectedDialog.show();
                        EventTracker.trackVipEvent("event_vip_chat_rejected_dialog_show", contactJid, source);
                    }

                    isRequester = false;
                }
            }
        });
    }

    /**
     * Switches the call into VIP mode: local flags, the charge start via XMPPCallManager, then the
     * UI and a tracking event.
     */
    public final void startVipChat() {
        vipMode = true;
        // elapsedRealtime, so the VIP start is unaffected by wall-clock changes.
        vipStartTime = SystemClock.elapsedRealtime();
        presenter.extraEnabled = true;
        XMPPCallManager.shared().startVipCallCharge(getCallSid());

        ViewAnimHelper.animateAlphaVisibility(binding.vipChargeView, true, View.GONE);
        ViewAnimHelper.animateFadeVisibility(binding.vipEntryView, false);
        binding.videoWidget.setBackground(App.context.getDrawable(R.drawable.video_widget_border));

        Map<String, String> paramMap = EventTracker.newParams();
        paramMap.put("source", source);
        paramMap.put("target_jid", contactJid);
        // The balance is read at the moment VIP starts.
        paramMap.put("is_requester", String.valueOf(isRequester));
        paramMap.put("coins", String.valueOf(AccountManager.getInstance().getGemsBalance()));
        paramMap.put("is_anchor", String.valueOf(AppUtils.isAnchor()));
        EventTracker.track("event_vip_chat_mode_start", paramMap);
    }

    /**
     * Requires a call with a non-empty sid equal to id, so events for other or blank calls are
     * dropped.
     */
    public final boolean isCurrentCall(String id) {
        return null != call && !TextUtils.isEmpty(call.getSid()) && TextUtils.equals(call.getSid(), id);
    }

    /**
     * The text goes into the call-time view.
     */
    @Override
    public void markFeature(String text) {
        binding.tvCallTime.setText(text);
    }

    /**
     * true slides the panel from on-screen to off-screen, false the other way, over 500 ms, then
     * calls the callback if one is given.
     */
    public void animateSlidePanel(boolean blurred, ValueCallback2<Void> callback) {
        ValueAnimator animator = ValueAnimator.ofInt(blurred ? onscreenX : offscreenX, blurred ? offscreenX : onscreenX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                binding.slidePanel.setX(x);
                // Alpha runs linearly from 0 off-screen to 1 on-screen; with on=40 and off=-260,
                // x=-110 gives 150/300 = 0.5.
                float alpha = 1f * (x - offscreenX) / (onscreenX - offscreenX);
                binding.slidePanel.setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onValue(null);
                }
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * If the panel is already showing it first slides out, then the new image loads and the panel
     * slides in; otherwise it loads and slides in at once.
     */
    public void showSlidePanel(ValueCallback2<Void> callback, String imageUrl) {
        if (binding.slidePanel.getX() == onscreenX) {
            runWith(new ValueCallback2<Void>() {
                @Override
                public void onValue(Void value) {
                    ImageBindingAdapter.loadImage(binding.slideImage, imageUrl);
                    animateSlidePanel(false, callback);
                }
            });
        } else {
            ImageBindingAdapter.loadImage(binding.slideImage, imageUrl);
            animateSlidePanel(false, callback);
        }
    }

    /**
     * Hides the panel if it is on screen and calls back when that animation ends; otherwise calls
     * back immediately.
     */
    @Override
    public void runWith(ValueCallback2<Void> callback) {
        if (binding.slidePanel.getX() == onscreenX) {
            animateSlidePanel(true, callback);
        } else if (callback != null) {
            callback.onValue(null);
        }
    }

    /**
     * Compares with anchorJid; a null jid matches only when anchorJid is null too.
     */
    @Override
    public boolean hasFeature(String jId) {
        return TextUtils.equals(jId, anchorJid);
    }

    /**
     * Covers the local view for 50 ms while it is re-attached for the current blur layout, so the
     * swap is not seen.
     */
    @Override
    public void release() {
        View singleView = blurred ? binding.videoCover : binding.videoWidgetCover;
        singleView.setVisibility(View.VISIBLE);
        singleView.postDelayed(() -> {
            setupLocalVideo(blurred);
            singleView.setVisibility(View.GONE);
        }, 50);
    }

    /**
     * The container's tag holds the last blur layout. Views are rebuilt only when forced, on the
     * first run, when the layout changed or when the container is empty; nothing happens if the
     * activity is gone.
     */
    public void setupVideoViews(boolean blurred, boolean force) {
        if (AppUtils.isActivityAlive(getActivity())) {
            Object tag = binding.videoContainer.getTag();
            // Both groups are cleared before re-attaching so neither view is left in two places.
            if (force || tag == null || blurred != ((Boolean) tag).booleanValue() || binding.videoContainer.getChildCount() <= 0) {
                this.blurred = blurred;
                binding.videoWidget.removeAllViews();
                binding.videoContainer.removeAllViews();
                binding.videoContainer.setTag(blurred);
                setupLocalVideo(blurred);
                setupRemoteVideo(blurred);
            }
        }
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    @Override
    public List<Object> getItems() {
        return messageAdapter.items;
    }

    /**
     * Appends the message, notifies the adapter and scrolls to the last position.
     */
    @Override
    public void setCallListener2(BaseMessage msg) {
        messageAdapter.items.add(msg);
        messageAdapter.notifyItem(messageAdapter.getCount());
        binding.rvMessages.smoothScrollToPosition(messageAdapter.getCount() - 1);
    }

    @Override
    public void setItems(List<PropBundle> materials) {
        binding.giftView.reload(materials);
    }

    @Override
    public void appendItems(List<MaterialBundle> materials) {
        binding.emojiView.reload(materials);
    }

    /**
     * Replaces the equal item in place and refreshes only that row; a message not in the list is
     * ignored.
     */
    @Override
    public void removeCallListener(BaseMessage msg) {
        int index = messageAdapter.items.indexOf(msg);
        if (index >= 0) {
            messageAdapter.items.set(index, msg);
            messageAdapter.notifyItem(index);
        }
    }

    /**
     * Decodes at half width and height in RGB_565 at 2 bytes per pixel: a 1080x1920 source becomes
     * 540x960, or 1,036,800 bytes.
     */
    public Bitmap getPlaceholderBitmap() {
        if (placeholderBitmap == null || placeholderBitmap.isRecycled()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 2 keeps a quarter of the pixels.
            opts.inSampleSize = 2;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_place_holder, opts);
        }
        return placeholderBitmap;
    }

    /**
     * Marks the call terminated and sends the RTC terminate only when a call object exists.
     */
    public void terminateCall() {
        terminated.set(true);
        if (null != call)
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());

        // Resources are released before endCall resets the shared call state and may finish the
        // activity.
        releaseResources();
        endCall();
    }

    /** A connected call shows its end control (cancel_button), which ends the call. */
    public void showEndControl() {
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.cancelButton.setOnClickListener(v -> terminateCall());
    }

    /**
     * Assumes the layout root is a ViewGroup.
     */
    public ViewGroup getRootGroup() {
        return (ViewGroup) binding.getRoot();
    }

    /**
     * Always records the support flag and tracks the check; the entry is shown only when VIP is
     * enabled, the peer supports it and the id matches the current call.
     */
    @Override
    public void onVipCallInfo(String callId, boolean supported) {
        this.isTargetSupport = supported;

        String jid1 = contactJid;
        String chatSource = source;
        boolean supportEnabled = AppUtils.isVipChatEnabled();
        Map<String, String> paramMap = EventTracker.newParams();
        paramMap.put("source", chatSource);
        paramMap.put("target_jid", jid1);
        paramMap.put("is_target_support", String.valueOf(supported));
        paramMap.put("is_support", String.valueOf(supportEnabled));
        EventTracker.track("event_vip_chat_support_check", paramMap);

        // The entry is shown on the UI thread because this callback's thread is not fixed.
        if (AppUtils.isVipChatEnabled() && supported && isCurrentCall(callId)) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AbstractLiveCallFragment.showVipEntry(AbstractLiveCallFragment.this);
                }
            });
        }
    }

    /**
     * Static helper that tracks the show event and fades the VIP entry in.
     */
    public static void showVipEntry(AbstractLiveCallFragment fragment) {
        EventTracker.trackVipEvent("event_vip_chat_show", fragment.contactJid, fragment.source);
        ViewAnimHelper.animateFadeVisibility(fragment.binding.vipEntryView, true);
    }

    /**
     * Entered from onCallReady: resets the traffic throttle, confirms the host dialog, switches to
     * CONNECTING and starts the first-report clock.
     */
    public void onCallConnecting() {
        lastCheckMillis = 0;
        if (dialogCallback != null) {
            dialogCallback.onConfirm();
        }
        callMode.setValue(CallState.CONNECTING);
        // onRelease measures the first-report delay from this point.
        startTimeMillis = System.currentTimeMillis();

        // Publishes a VideoConversation event on the shared chat event stream.
        app.util3.ChatUtils.getEvents().source().onNext(new ChatEvent(EventType.VideoConversation));
    }

    /**
     * The host becomes the dialog callback only if it implements DialogCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DialogCallback) {
            dialogCallback = (DialogCallback) context;
        }
    }

    /**
     * Clearing the callback keeps later call events from reaching a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        dialogCallback = null;
    }

    /**
     * Dispatches taps from the layout and from the listeners set in initListeners and
     * setupBlurSwitch by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift:
                // The first gift tap persists the flag, so the guide is not shown on later calls.
                if (!giftGuideShown) {
                    giftGuideShown = true;
                    AppConfig.getInstance().putBoolean("video_gift_guide_has_show", true);
                }
                binding.giftView.showView();
                Map<String, String> paramMap = EventTracker.newParams();
                paramMap.put("is_user", String.valueOf(!AppUtils.isAnchor()));
                EventTracker.track("event_video_chat_click_gift_menu", paramMap);
                break;
            case R.id.iv_message:
                binding.messageInputView.showView();
                break;
            case R.id.iv_emoji:
                binding.emojiView.showView();
                break;
            case R.id.iv_camera_switch: {
                VideoChatPresenter chatPresenter = presenter;
                // The presenter's sending flag stops repeated taps; while it is already true the
                // tap is ignored.
                if (chatPresenter.sending.getAndSet(true)) {
                    break;
                }
                VideoChatManager manager = VideoChatManager.instance;
                Callback<Boolean> switchCallback = new AlphaUpdateListener(chatPresenter);
                VideoCapturer capturer = VideoChatManager.videoCapturer;
                // Without an open capturer, or while a switch is running, the failure goes to the
                // callback and no switch starts.
                if (capturer == null) {
                    switchCallback.onFailure(new Exception("No camera is open so far, so cannot switch the camera"));
                    break;
                }
                if (manager.switchingCamera) {
                    switchCallback.onFailure(new Exception("Camera is switching."));
                    break;
                }
                // Only a CameraVideoCapturer can switch; switchingCamera is set before the
                // asynchronous switch, and CameraSwitchListener gets the manager and callback.
                if (capturer instanceof CameraVideoCapturer) {
                    manager.switchingCamera = true;
                    ((CameraVideoCapturer) capturer).switchCamera(new CameraSwitchListener(manager, switchCallback));
                }
                break;
            }
            // Flips the layout behind both covers and rebuilds it 50 ms later; setupVideoViews
            // sees the changed tag and swaps the views.
            case R.id.video_widget:
                blurred = !blurred;
                binding.videoCover.setVisibility(View.VISIBLE);
                binding.videoWidgetCover.setVisibility(View.VISIBLE);
                binding.videoCover.postDelayed(() -> {
                    setupVideoViews(blurred, false);
                    binding.videoCover.setVisibility(View.GONE);
                    binding.videoWidgetCover.setVisibility(View.GONE);
                }, 50);
                break;
            case R.id.iv_report: {
                // Does nothing for a blocked contact; otherwise it opens the report dialog with
                // source "star_video".
                if (BlockChecker.checkBlocked(contactJid))
                    return;
                String targetJid = contactJid;
                ReportDialog reportDialog = new ReportDialog();
                Bundle bundle = new Bundle();
                bundle.putString("target_jid", targetJid);
                bundle.putString("source", "star_video");
                reportDialog.setArguments(bundle);
                reportDialog.show(getFragmentManager(), "ReportFragment");
                break;
            }
            // Tapping the label or the switch flips the switch; onCheckedChanged then receives the
            // new state.
            case R.id.sb_blur:
            case R.id.tv_blur:
                binding.sbBlur.setChecked(!binding.sbBlur.isChecked());
                break;
            case R.id.iv_sticker:
                // When the blur_switcher config is true a toast is shown instead of the sticker
                // panel.
                boolean isDeny = AppConfig.getInstance().getBoolean("blur_switcher");
                if (isDeny) {
                    ImageBindingAdapter.makeToast(getActivity(), R.string.close_blur_tip, 0).show();
                } else {
                    binding.stickerView.showView();
                }
                break;
            default:
                break;
        }
    }

}
