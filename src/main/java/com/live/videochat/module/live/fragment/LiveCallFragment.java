/*
 * Base screen for a one-to-one live video call. onCreateView inflates the room layout, reads the
 * arguments and builds the subclass presenter and the four slide-up panels. onActivityCreated
 * registers the fragment with the VideoCallManager singleton, and onDestroy removes it. Call
 * callbacks move modeLiveData from CONNECTING to CONVERSATION and then to NORMAL, and finishCall
 * sends the exit report only once, guarded by isFinished. VIP-chat signals open accept, reject or
 * invite dialogs through GiftHelper.runOnMainThread. Subclasses supply the presenter, the bars,
 * visibility values, texts and the entry config.
 */
package com.live.videochat.module.live.fragment;

import android.animation.Animator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.display.TransparentActionsActivity;
import com.live.videochat.module.home.HomeManager;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.live.present.MainInfoCallback;
import com.live.videochat.module.live.present.MirrorResultCallback;
import com.live.videochat.module.live.present.ReplaceListConsumer;
import com.live.videochat.module.live.present.StringMapper;
import com.live.videochat.ui.widgets.CallPanelHost;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.LayoutPreDrawListener;
import com.live.videochat.utility.ResultCallback;
import com.live.videochat.utility.DataCallback;
import com.live.videochat.utility.ShowBottomPanelTask;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewAnimUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.account.AccountHelper;
import app.account.MainInfoListener;
import app.account.SessionManager;
import gift.chat.adapter.ChatMessageAdapter;
import app.analytics3.EventTracker;
import reactive.ApiCall;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callback2.GenericConsumer;
import app.callback2.ThrowableConsumer;
import app.util3.ChatUtils;
import app.chat.item2.ItemEventListener;
import app.config.AppConfig;
import app.databinding.BeautyPanelBinding;
import app.databinding.ChatSettingsBinding;
import app.databinding.IconFrameBinding;
import app.databinding.LiveRoomBinding;
import app.databinding.VipChatBinding;
import app.databinding2.PrivateChatRejectBinding;
import app.dialog3.DialogModel;
import disposal.DisposeHelper;
import app.chat.entry2.EntryType;
import chat.event.ChatEvent;
import events.ConnectionState;
import app.ui.EntryGate;
import app.util2.TagLogger;
import app.match.MatchModeViewModel;
import app.chat.model.ChatMessage;
import app.live.notify.NotifyAction;
import app.anchor.PushNotifier;
import app.session.ChatPeerClient;
import co.weldania.xmpp.PrefsManager;
import app.download.service.DownloadCache;
import app.databinding2.ViewImageBinding;
import request.RequestHelper;
import app.call.CallManager;
import app.activitypage.callback.StateProvider;
import operators.CallableTask;
import app.format.ActionListener;
import app.format.BitmapReadyCallback;
import app.live.call.callback.CallState;
import app.format.CameraSwitchCallback;
import app.format.ChatInviteDialogs;
import app.format.GiftHelper;
import app.format.ImageFrameFilter;
import app.format.RejectedDialogListener;
import app.format.VideoCallManager;
import app.live.call.callback.StateListener;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

public abstract class LiveCallFragment extends LiveCallFragment3 implements CallPanelHost,
        View.OnClickListener, ImageFrameFilter.FrameDoneListener, ItemEventListener, CallManager.FirstFrameListener,
        CompoundButton.OnCheckedChangeListener, MainInfoListener, HomeManager.HomeListener {
    public static final int DEFAULT_CALL_MODE = 0;
    /**
     * Set in onAttach only when the host activity implements ActionListener, and cleared in
     * onDetach, so every use checks it for null first.
     */
    public ActionListener listener;
    /**
     * Built lazily by getVideoHistoryInfo and then reused for the rest of the fragment's life.
     */
    public VideoHistoryInfo videoHistory;
    /**
     * Activity-scoped view model. Its modeState gives the call type recorded in the video history,
     * and its mode key is passed to the skip page.
     */
    public MatchModeViewModel conversationInfo;
    public String storyId;
    /**
     * Read from the "step" argument. getStepString returns it as text.
     */
    public int step;
    public TagLogger logger = new TagLogger("LBE_D");
    /**
     * isSameSource compares a caller id against this value.
     */
    public String callSourceTag;
    public LiveRoomBinding binding;
    /**
     * setChangeListener appends to its items list, and replaceMessage updates that list in place.
     */
    public ChatMessageAdapter messageAdapter;
    public IconFrameBinding call2;
    /** The emoji animation view, inflated into emojiContainer on the first emoji. */
    public ViewImageBinding emojiBinding;
    /**
     * Created by the subclass in initPresenter during onCreateView and released in onDestroy. Most
     * handlers dereference it without a null check, so they rely on onCreateView having run.
     */
    public LiveVideoPresenter presenter;
    /**
     * Wall-clock millis when onFrameDone last started the monitor. The repeat interval is measured
     * from this value.
     */
    public long lastReportTime = 0L;
    /**
     * Wall-clock millis of the last stats collection. onCallFinished resets it to 0, so the next
     * conversation frame collects at once.
     */
    public long lastCheckTime = 0L;
    /**
     * Stays -1 when there are no arguments. With arguments but no "price" key, Bundle.getInt gives
     * 0. The value is passed with maxCoins to presenter.setIntervalSeconds.
     */
    public int price = -1;
    /**
     * Passed to presenter.setIntervalSeconds and to the VIP invite dialog.
     */
    public int maxCoins = 100;

    /**
     * Written by onVipCallInfo whatever the VIP setting. onMainInfo reads it later to decide
     * whether to show the VIP button.
     */
    public boolean isTargetVipSupported;
    /**
     * Keeps onMainInfo from sending the VIP exchange info more than once. onCallEstablishedUi sets
     * it whenever VIP chat is enabled.
     */
    public boolean isVipExchangeSent;
    /**
     * Persisted under "video_gift_guide_has_show". The first gift-button click saves true, and
     * onCreateView hides the guide when it is set.
     */
    public boolean hasShownGiftGuide;
    /**
     * Set only by onCallEstablishedUi. It gates the continue notification in onStop and the
     * account refresh in finishCall.
     */
    public boolean isCallEstablished = false;
    /**
     * Reported as "is_requester" when VIP mode starts, and cleared after an ACCEPT or REJECT
     * status.
     */
    public boolean isRequester;
    public boolean stateFlag;

    /**
     * Each of the three VIP dialogs below is built the first time it is needed and reused
     * afterwards. A new status dismisses the other dialogs before showing its own.
     */
    public AlertDialog pendingDialog;
    public AlertDialog rejectDialog;
    public AlertDialog askDialog;

    /**
     * Sid of the call at the moment it was established.
     */
    public String lastCallSid;
    /**
     * True means the remote video sits in the small widget and the local video fills
     * videoContainer. Clicking the widget toggles it, and refreshVideoView writes it.
     */
    public boolean isWidgetExpanded = false;
    /**
     * Starts as the default resource color. A non-zero color from the avatar bitmap replaces it,
     * and onCallEstablishedUi applies it to the ripple.
     */
    public Integer rippleColor;
    /**
     * Sent in the exit report. It also gates the skip page in finishCall.
     */
    public boolean isCallConnected;
    /**
     * finishCall's onDestroy counterpart disposes this model's listener when it is set.
     */
    public DialogModel chatLogger = new DialogModel("1v1");
    /**
     * Assigned in onActivityCreated. onFrameDone and onCallEstablishedUi read it without a null
     * check, so they depend on that step having run.
     */
    public SharedPreferences preferences;
    /**
     * elapsedRealtime when onActivityCreated ran.
     */
    public long mShowedAtMs;
    /**
     * Wall-clock millis when onCallFinished switched to CONNECTING.
     */
    public long slt;
    /**
     * Two x positions of sliderView. animateWidgetSlide moves between them, with alpha 0 at startX
     * and 1 at endX. The slider counts as docked only when its x equals endX exactly.
     */
    public int startX;
    public int endX;


    /** The live room layout; onCreateView inflates it with its binding. */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * Called once from initPresenter during onCreateView. The returned presenter becomes
     * this.presenter.
     */
    public abstract LiveVideoPresenter createPresenter();

    /**
     * Runs in onCreateView before the camera switch button is made visible, so it cannot keep that
     * button hidden.
     */
    public abstract void setupBottomBar();

    /**
     * Runs in onCreateView before the blur container and blur switch are made visible.
     */
    public abstract void setupTopBar();

    /**
     * The result goes straight to panelView.setVisibility, so it must be one of the View
     * visibility constants.
     */
    public abstract int getPanelVisibility();

    /**
     * The result goes straight to bottomBar.setVisibility, so it must be one of the View
     * visibility constants.
     */
    public abstract int getBottomOffset();

    /**
     * String resource id that onCreateView sets on the gift guide view.
     */
    public abstract int getGiftGuideTextRes();

    public abstract String getRejectMessage();

    /**
     * Passed to the chat entry's show2 call in reportEntry.
     */
    public abstract StateProvider createEntryConfig();


    public abstract int getCallMode();

    /**
     * Passed to ChatInviteDialogs.showInviteDialog when a VIP REQUEST arrives.
     */
    public abstract int getRequestType();

    /**
     * Default hook that declines every custom event by returning false.
     */
    public boolean onCustomEvent(int id, String json) {
        return false;
    }

    /**
     * Gives the blur switch its initial checked state in bindBlurSwitch.
     */
    public abstract boolean isBlurEnabled();


    /**
     * Called from onCreateView before initPresenter. An override that does not call bindBlurSwitch
     * leaves the blur container and switch without listeners.
     */
    public void setupBeautyPanel() {
        bindBlurSwitch();
    }


    /**
     * The sid must be non-empty and equal to callId. For example, with no call, or with a call
     * whose sid is "", every id returns false.
     */
    public final boolean isCurrentCall(String callId) {
        return call != null && !TextUtils.isEmpty(call.getSid()) && TextUtils.equals(call.getSid(), callId);
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a null callerId matches an unset
     * callSourceTag.
     */
    public final boolean isSameSource(String callerId) {
        return TextUtils.equals(callerId, callSourceTag);
    }

    /**
     * Returns "" instead of null when no call is set.
     */
    public final String getCallSource() {
        return call != null ? call.getCallSource() : "";
    }

    /**
     * Returns "" when no call is set. VIP messages sent before a call exists therefore carry an
     * empty sid.
     */
    public final String getCallSid() {
        return call != null ? call.getSid() : "";
    }

    /**
     * Drops the finished animation from the presenter's queue and plays the next one, or clears the
     * animation view when the queue is empty.
     */
    public static boolean pollAnimationQueue(LiveCallFragment fragment) {
        // The head of the queue is the animation that just finished, so it is removed before the
        // queue is checked for emptiness.
        fragment.presenter.pendingPropQueue.poll();
        boolean played;
        if (fragment.presenter.pendingPropQueue.isEmpty()) {
            fragment.binding.animationLayout.setVisibility(View.GONE);
            fragment.binding.animationImage.setImageDrawable(null);
            played = false;
        } else {
            played = fragment.presenter.playNextProp(true);
        }
        return played;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The call mode (private, flash, match) is shared with the other screens of the activity.
        conversationInfo = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MatchModeViewModel.class);
        // Every step below uses binding, so it is inflated first.
        // fragment_live has two binding classes: the mapper builds app.databinding2.LiveRoomBinding
        // (the binding of app.call.connect's screens), which does not cast to this screen's
        // app.databinding.LiveRoomBinding. This screen's own one, VipChatBinding, is built on the
        // inflated layout instead.
        binding = new VipChatBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.fragment_live, container, false));

        // Arguments are optional here. Without them storyId and contactId stay null and price
        // stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            storyId = bundle.getString("story_id");
            step = bundle.getInt("step");
            contactId = bundle.getString("EXTRA_CONTACT");
            price = bundle.getInt("price");
        }
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this);

        // Each of these three views is made visible after the subclass bar setup runs, so any
        // hiding done in those methods is overridden.
        View blurContainer = binding.blurContainer;
        setupTopBar();
        blurContainer.setVisibility(View.VISIBLE);
        View blurSwitch = binding.blurSwitch;
        setupTopBar();
        blurSwitch.setVisibility(View.VISIBLE);
        View cameraSwitchButton = binding.cameraSwitchButton;
        setupBottomBar();
        cameraSwitchButton.setVisibility(View.VISIBLE);

        binding.bottomBar.setVisibility(getBottomOffset());
        binding.panelView.setVisibility(getPanelVisibility());

        // The guide text is shown until the user's first gift-button click is saved.
        hasShownGiftGuide = AppConfig.getInstance().getBooleanOrDefault("video_gift_guide_has_show");
        binding.giftGuideView.setVisibility(hasShownGiftGuide ? View.GONE : View.VISIBLE);
        binding.giftGuideView.setText(getGiftGuideTextRes());

        // Each message row gets 6dp of spacing from SpaceItemDecoration.
        binding.messageList.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        int space = DeviceUtils.dpToPx(getActivity(), 6);
        binding.messageList.addItemDecoration(new SpaceItemDecoration(space, space));
        messageAdapter = new ChatMessageAdapter();
        binding.messageList.setAdapter(messageAdapter);
        // The source name read here is attached to VIP events, dialogs and the exit report.
        source = GiftHelper.getSourceFromBundle(getArguments());

        // The initial call state comes from the arguments. CALL or MATCHING sets isCancelling and
        // RING sets isRejecting. finishCall closes the activity when either flag is set, and
        // getVideoHistoryInfo records video type 2 for isCancelling.
        modeLiveData.setValue((CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));
        isCancelling = modeLiveData.getValue() == CallState.CALL || modeLiveData.getValue() == CallState.MATCHING;
        isRejecting = modeLiveData.getValue() == CallState.RING;
        rippleColor = getResources().getColor(R.color.ripple_color_default);

        // initPresenter must come before bindClickListeners, which hands the presenter and its
        // emojiClickListener to the panels.
        setupBeautyPanel();
        initPresenter();
        bindClickListeners();

        // The saved "selected_beauty_index" value is fetched asynchronously, mapped to a string
        // and delivered to ReplaceListConsumer. The subscription handle is kept in the presenter's
        // seenMessageIds set.
        LiveVideoPresenter presenter = this.presenter;
        Set disposables = presenter.seenMessageIds;
        ApiCall beautyIndexCall = ApiCall.of("selected_beauty_index");
        StringMapper mapper = new StringMapper();
        disposables.add(RequestHelper.observe(new CallableTask<>(beautyIndexCall, mapper),
                new ReplaceListConsumer(presenter), new ThrowableConsumer()));
        // Main info is requested asynchronously and delivered to the presenter through
        // MainInfoCallback.
        SessionManager.getInstance().getMainInfoAsync(new MainInfoCallback(presenter));
        return binding.getRoot();
    }

    /**
     * The fragment is the click handler for the six bar buttons and for widgetContainer, and
     * onClick dispatches on the view id. Each panel gets the StateListener that animates the rest
     * of the screen when it opens or closes. The SessionManager and HomeManager registrations are
     * undone in onDestroy.
     */
    public void bindClickListeners() {
        binding.cameraSwitchButton.setOnClickListener(this);
        binding.emojiButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.messageButton.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);
        binding.stickerButton.setOnClickListener(this);
        binding.messagePanel.setInputTextEventsListener(presenter);
        binding.emojiPanel.setOnVisionChangeListener(stickerPanelListener);
        binding.messagePanel.setOnVisionChangeListener(messagePanelListener);
        binding.widgetContainer.setOnClickListener(LiveCallFragment.this);

        binding.emojiPanel.setOnItemClickListener(presenter.emojiClickListener::onItemClick);
        binding.emojiPanel.setFragmentManager(getChildFragmentManager());
        binding.giftPanel.setFragmentManager(getChildFragmentManager());
        binding.giftPanel.setOnVisionChangeListener(widgetPanelListener);
        binding.giftPanel.isVideoView(true);
        binding.stickerView.setGraduatedChangedListener(presenter);
        binding.stickerView.setOnVisionChangeListener(blurPanelListener);
        SessionManager.getInstance().addMainInfoListener(this);
        HomeManager.getInstance().addListener(this);
    }

    /**
     * reportEntry shows the chat entry over this root view.
     */
    public final ViewGroup getVideoContainer() {
        return (ViewGroup) binding.getRoot();
    }


    /**
     * Ignored until initPresenter has created the presenter.
     */
    public void setTargetJid(String chatJid) {
        if (presenter != null) {
            presenter.subscribeThread(chatJid);
        }
    }

    /**
     * Registers the new presenter for prop download updates and for account changes. It then sets
     * the charge interval from price and maxCoins, so price must already have been read from the
     * arguments.
     */
    public void initPresenter() {
        LiveVideoPresenter presenter = createPresenter();
        this.presenter = presenter;
        DownloadCache.getInstance().addListener(presenter.propUpdateListener);
        SessionManager.getInstance().addAccountListener(presenter);
        this.presenter.setIntervalSeconds(price, maxCoins);
    }

    /**
     * The ripple is stopped and faded out together with its frame. The work goes through
     * GiftHelper.runOnMainThread instead of running inline.
     */
    public final void stopRippleEffect() {
        GiftHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                binding.rippleView.stopRippleAnimation();
                ViewAnimUtils.fadeVisibility(binding.rippleView, false);
                ViewAnimUtils.fadeVisibility(binding.rippleFrame, false);
            }
        });
    }

    /**
     * Runs for each rendered frame, and only the CONVERSATION state does any work. Stats are
     * collected at most once every 5 s. When monitoring is on, the monitor first starts firstFrame
     * seconds after establishTime and then repeats every interval seconds. For example, with the
     * defaults 10 and 30 and establishTime T, a frame at T+10 s starts it and sets isReconnecting.
     * The next start comes on the first frame more than 30 s after lastReportTime.
     */
    @Override
    public final void onFrameDone() {
        try {
            if (modeLiveData.getValue() == CallState.CONVERSATION
                    && Math.abs(System.currentTimeMillis() - lastCheckTime) > 5000L) {
                lastCheckTime = System.currentTimeMillis();
                VideoCallManager.INSTANCE.collectStats(bitrates);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Monitoring is on when either the local preference or the remote config
        // "main_monitor_status" reads "on". Both default to "off".
        if (modeLiveData.getValue() == CallState.CONVERSATION && ("on".equals(preferences.getString("report_monitor_status", "off")) || "on".equals(AppConfig.getInstance().getStringOrDefault("main_monitor_status")))) {
            int firstFrame = 10;
            int interval = 30;
            // When the remote config is on, its first-frame and interval values take precedence
            // over the local preferences.
            if ("on".equals(AppConfig.getInstance().getStringOrDefault("main_monitor_status"))) {
                firstFrame = AppConfig.getInstance().getIntOrDefault("main_monitor_firstframe");
                interval = AppConfig.getInstance().getIntOrDefault("main_monitor_interval");
            } else {
                // If the stored text does not parse, Integer.valueOf throws and the default value
                // is kept.
                try {
                    firstFrame = Integer.valueOf(preferences.getString("report_monitor_interval", "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    interval = Integer.valueOf(preferences.getString("report_monitor_interval", "30"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The repeat check comes before the first start, so it cannot fire in the same frame
            // that sets isReconnecting.
            if (this.isReconnecting && System.currentTimeMillis() - lastReportTime > interval * 1000 && user != null) {
                String clientIp;
                // clientIp falls back to "" when reading the main info throws.
                try {
                    clientIp = SessionManager.getInstance().getMainInfo().clientIp;
                } catch (Exception e) {
                    e.printStackTrace();
                    clientIp = "";
                }
                VideoCallManager.INSTANCE.startMonitor(user.getEntityID(), clientIp, isVipChat ? "vip chat" : null, call != null ? call.getSid() : "", isVipChat);
                lastReportTime = System.currentTimeMillis();
            }
            // The first monitor start, after the frame where now minus establishTime reaches
            // firstFrame seconds.
            if (!this.isReconnecting && System.currentTimeMillis() - this.establishTime >= firstFrame * 1000 && user != null) {
                this.isReconnecting = true;
                String clientIp;
                try {
                    clientIp = SessionManager.getInstance().getMainInfo().clientIp;
                } catch (Exception e) {
                    e.printStackTrace();
                    clientIp = "";
                }
                try {
                    VideoCallManager.INSTANCE.startMonitor(user.getEntityID(), clientIp, isVipChat ? "vip chat" : null, call != null ? call.getSid() : "", isVipChat);
                    lastReportTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ActionListener leaves listener null, and the call
        // callbacks then skip notifying it.
        if (context instanceof ActionListener) {
            listener = (ActionListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // contactId was read from the arguments in onCreateView, which runs before this method.
        presenter.chatJid = contactId;

        VideoCallManager manager = VideoCallManager.INSTANCE;
        // callListeners is changed only while its monitor is held, here, in onDestroy and in
        // finishCall. firstFrameListeners is changed without a lock.
        synchronized (manager.callListeners) {
            manager.callListeners.add(this);
        }
        manager.firstFrameListeners.add(this);

        mShowedAtMs = SystemClock.elapsedRealtime();

        // The preferences are obtained here, after onCreateView. Frame and establishment callbacks
        // need them.
        preferences = PrefsManager.INSTANCE.getPreferences();
    }

    /**
     * Built once. A null user is recorded with id 0, and video type 2 marks an isCancelling call,
     * otherwise 1. conversationInfo.modeState must hold a value by this point because it is
     * unboxed to an int.
     */
    public final VideoHistoryInfo getVideoHistoryInfo() {
        if (videoHistory == null) {
            VideoHistoryInfo.Builder builder = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(contactId);
            videoHistory = builder.withUserId(user == null ? 0L : user.getId().longValue())
                    .withCallType(conversationInfo.modeState.getValue().intValue())
                    .withVideoType(isCancelling ? 2 : 1)
                    .build();
        }
        return videoHistory;
    }

    /**
     * Destroys the panels, releases the presenter, stops the float animation and detaches the
     * local view. It then removes every listener registration made in onActivityCreated and
     * bindClickListeners. The binding checks guard against a fragment destroyed before its view
     * was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.messagePanel.destroy();
            binding.giftPanel.destroy();
            binding.stickerView.destroy();
        }
        if (presenter != null) {
            presenter.release();
        }
        if (binding != null) {
            binding.floatView.stopFloat();
        }
        VideoCallManager manager = VideoCallManager.INSTANCE;
        manager.detachLocalView();
        manager.firstFrameListeners.remove(this);
        synchronized (manager.callListeners) {
            manager.callListeners.remove(this);
        }
        SessionManager.getInstance().removeMainInfoListener(this);
        // Clears the input method manager's reference to this activity so the view can be
        // collected.
        UIHelper.fixInputMethodManagerLeak(getActivity());
        if (chatLogger.listener != null) {
            DisposeHelper.dispose(chatLogger.listener);
        }
        HomeManager.getInstance().removeListener(this);
    }

    /**
     * Only a visible fragment rebuilds its video views and points the remote renderer proxy at the
     * current renderer. refreshVideoView is called with isResumed false, so it returns early when
     * the layout already matches. The beauty index is restored, and the continue notification from
     * onStop is cancelled, even when the fragment is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!isHidden()) {
            refreshVideoView(isWidgetExpanded, false);

            CallManager callManager = VideoCallManager.INSTANCE.connectionManager;
            if (callManager != null) {
                SurfaceViewRenderer renderer = callManager.renderer;
                if (renderer != null) {
                    ChatPeerClient.RendererProxy proxy = callManager.remoteRenderHolder;
                    // The proxy's target is replaced under its own lock.
                    synchronized (proxy) {
                        proxy.target = renderer;
                    }
                }
            }

        }
        presenter.restoreBeautyIndex();

        PushNotifier.getInstance().cancelContinueNotification();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The notification needs an established call that finishCall has not ended and a non-empty
        // name and contact jid. The ringtone is stopped in every case.
        if (isCallEstablished && !isFinished.get() && user != null) {
            PushNotifier notifier = PushNotifier.getInstance();
            String name = user.getName();
            String jid = contactId;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(jid)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("notify_title", name);
                map.put("notify_caller", jid);
                map.put("notify_context", App.instance.getResources().getString(R.string.notification_video_chat_desc));
                map.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.toString());
                notifier.showNotification(map, BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), false);
            }
        }
        GiftHelper.stopRingtone();
    }

    /**
     * A status is ignored unless VIP chat is enabled, the status is non-null and the first
     * argument equals the current call's sid. ACCEPT starts VIP mode. REJECT and REQUEST show
     * their dialog and report a show event only when the dialog exists.
     */
    @Override
    public final void onVipCall(final String call, final Call.VipCallStatus status) {
        if (GiftHelper.isVipChatEnabled() && status != null && isCurrentCall(call)) {

            GiftHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    switch (status) {
                        case ACCEPT: {
                            GiftHelper.dismissDialogs(pendingDialog, rejectDialog, askDialog);
                            startVipCall();
                            isRequester = false;
                            break;
                        }
                        case REJECT: {
                            GiftHelper.dismissDialogs(pendingDialog, askDialog);
                            // The reject dialog stays null when the activity is gone, so a later
                            // REJECT tries to build it again.
                            if (rejectDialog == null) {
                                FragmentActivity activity = getActivity();
                                String sourceName = source;
                                getRejectMessage();
                                String jid = contactId;
                                AlertDialog dialog = null;
                                if (activity != null && GiftHelper.isActivityAlive(activity)) {
                                    PrivateChatRejectBinding rejectBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                                            R.layout.dialog_private_chat_reject, null, false);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                                    builder.setView(rejectBinding.getRoot());
                                    // The dialog cannot be cancelled. It closes through the OK
                                    // button's RejectedDialogListener.
                                    builder.setCancelable(false);
                                    dialog = builder.create();
                                    ChatInviteDialogs.makeFullScreen(dialog);
                                    rejectBinding.contentText.setText(getString(R.string.vip_chat_content_rejected));
                                    rejectBinding.okButton.setOnClickListener(new RejectedDialogListener(jid, sourceName, dialog));
                                }
                                rejectDialog = dialog;
                            }
                            Dialog dialog = rejectDialog;
                            if (dialog != null) {
                                dialog.show();
                                EventTracker.reportTargetEvent("event_vip_chat_rejected_dialog_show", contactId, source);
                            }
                            isRequester = false;
                            break;
                        }
                        case REQUEST: {
                            GiftHelper.dismissDialogs(pendingDialog, rejectDialog);
                            // Built once through ChatInviteDialogs. BooleanResultCallback receives
                            // the user's answer.
                            if (askDialog == null) {
                                FragmentActivity activity = getActivity();
                                int requestType = getRequestType();
                                String sourceName = source;
                                getRejectMessage();
                                BooleanResultCallback callback = new BooleanResultCallback(LiveCallFragment.this);
                                askDialog = ChatInviteDialogs.showInviteDialog(activity, requestType, sourceName, contactId, callback, maxCoins);
                            }
                            Dialog dialog = askDialog;
                            if (dialog != null) {
                                dialog.show();
                                EventTracker.reportTargetEvent("event_vip_chat_ask_dialog_show", contactId, source);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * The support flag is stored and the support-check event is sent in every case, so onMainInfo
     * can use the flag later. The VIP button is shown only when VIP chat is enabled, the target
     * supports it and the first argument equals the current call's sid.
     */
    @Override
    public final void onVipCallInfo(final String userJid, final boolean isTargetSupported) {
        isTargetVipSupported = isTargetSupported;

        boolean isSupported = GiftHelper.isVipChatEnabled();
        Map<String, String> params = EventTracker.newEventParams();
        params.put("source", source);
        params.put("target_jid", contactId);
        params.put("is_target_support", String.valueOf(isTargetSupported));
        params.put("is_support", String.valueOf(isSupported));
        EventTracker.sendEvent("event_vip_chat_support_check", params);

        if (GiftHelper.isVipChatEnabled() && isTargetSupported && isCurrentCall(userJid)) {
            GiftHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    EventTracker.reportTargetEvent("event_vip_chat_show", contactId, source);
                    ViewAnimUtils.scaleFade(binding.scaleView, true);
                }
            });
        }
    }

    /**
     * Only the first main info received while VIP chat is enabled sends the exchange info. If
     * target support is already known, it also shows the VIP button.
     */
    @Override
    public final void onMainInfo(VCProto.MainInfoResponse response) {
        if (!isVipExchangeSent && GiftHelper.isVipChatEnabled()) {
            isVipExchangeSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
            if (isTargetVipSupported) {
                EventTracker.reportTargetEvent("event_vip_chat_show", contactId, source);
                ViewAnimUtils.scaleFade(binding.scaleView, true);
            }
        }
    }

    /**
     * The waiting ripple stops and the float animation starts once the first frame has been
     * rendered.
     */
    @Override
    public void onFirstFrameRendered() {
        stopRippleEffect();
        binding.floatView.startFloat();
    }

    /**
     * Final and constant, so subclasses cannot turn VIP chat off through this method.
     */
    @Override
    public final boolean isVipChatEnabled() {
        return true;
    }

    /**
     * The new message is appended at the end, and that position is notified and scrolled to. For
     * example, with 3 items the message lands at index 3 and the list scrolls to 3.
     */
    @Override
    public void setChangeListener(ChatMessage message) {
        messageAdapter.items.add(message);
        ChatMessageAdapter adapter = messageAdapter;
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        binding.messageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public final void onRtcConnected(String callId) {
    }

    /**
     * Clears lastCheckTime so the next conversation frame collects stats at once. It then notifies
     * the host that a call is starting, moves the state to CONNECTING, records slt and posts a
     * VideoConversation chat event.
     */
    @Override
    public void onCallFinished() {
        lastCheckTime = 0L;
        if (listener != null) {
            listener.onCallStarting();
        }

        modeLiveData.setValue(CallState.CONNECTING);
        slt = System.currentTimeMillis();
        ChatUtils.getEvents().source().onNext(new ChatEvent(chat.event.EventType.VideoConversation));
    }

    /**
     * Marks the call established and connected, moves the state to CONVERSATION and makes this
     * call the current chat session. isResumed true forces refreshVideoView to rebuild both video
     * views. It also starts the presenter timer and the ripple animation, animates the ripple
     * down, stops the ringtone and records lastCallSid.
     */
    @Override
    public void onCallEstablishedUi() {
        isCallEstablished = true;
        isCallConnected = true;
        initialStatus = "call_connected";
        modeLiveData.setValue(CallState.CONVERSATION);
        app.chat.message.ChatSessionManager.getInstance().currentSession = call;

        refreshVideoView(isWidgetExpanded, true);
        ViewAnimUtils.fadeVisibility(binding.topPanel, true);
        binding.topPanel.setVisibility(View.VISIBLE);

        if (listener != null) {
            listener.onCallConnected();
        }
        // The start time is written into the cached history info, which is built here if it does
        // not exist yet.
        getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());

        presenter.startTimer();

        binding.rippleView.setRippleColor(rippleColor);
        binding.rippleView.startRippleAnimation();
        // Posted so that sliderView has its laid-out position. A null callback means the widget
        // slides back only when it is docked at endX.
        binding.getRoot().post(() -> moveWidgetIfDocked(null));

        transBottom();

        GiftHelper.stopRingtone();

        // Only the local preference triggers this query. The remote monitor config is not checked
        // here.
        if ("on".equals(preferences.getString("report_monitor_status", "off"))) {
            ThrowableConsumer errorHandler = new ThrowableConsumer();
            ReportMonitorTask action = new ReportMonitorTask();
            RequestHelper.subscribe(ChatUtils.getWebIQ().getQueryReportMonitorIQ(),
                    new GenericConsumer<>(), errorHandler, action);
        }

        // The exchange info is sent here whenever VIP chat is enabled. Setting the flag stops
        // onMainInfo from sending it again.
        isVipExchangeSent = GiftHelper.isVipChatEnabled();
        if (isVipExchangeSent) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }

        reportEntry();

        lastCallSid = getCallSid();
    }

    /**
     * Slides rippleView's translationY from its current value to endY over 600 ms, but only while
     * the activity is alive. endY is the 0.4 screen-height value minus half the ripple height,
     * rounded. For example, 800 and a 200px ripple give 800 - (int)(100 + 0.5) = 700.
     */
    private void transBottom() {
        FragmentActivity activity = getActivity();
        LiveRoomBinding binding = this.binding;
        if (GiftHelper.isActivityAlive(activity)) {
            int[] location = new int[2];
            binding.avatarImage.getLocationInWindow(location);

            int endY = UIHelper.getScreenHeight(0.4f) - (int) (App.instance.getResources().getDimensionPixelSize(R.dimen.avatar_ripple_height) / 2 + 0.5);
            int centerX = binding.avatarImage.getWidth() / 2;

            UIHelper.getScreenHeight(0.4f);

            ValueAnimator translateAnimator = ViewAnimUtils.translationYAnimator(
                    binding.rippleView,
                    600,
                    new AccelerateDecelerateInterpolator(),
                    binding.rippleView.getTranslationY(),
                    endY);
            ViewAnimUtils.playTogether(translateAnimator).start();

        }

    }


    /**
     * Final pass-through to the parent class, so subclasses cannot change termination handling.
     */
    @Override
    public final void onCallTerminate(String jId, long sd, String result, String reason, long time) {
        super.onCallTerminate(jId, sd, result, reason, time);
    }

    /**
     * The host is told the call stopped before finishCall resets the state and possibly closes the
     * activity.
     */
    @Override
    public void onCallEnded(String jId) {
        if (listener != null) {
            listener.onCallStopped();
        }
        finishCall();
    }

    /**
     * The chat entry is shown over the root view only when EntryGate reports it available.
     * onReportEntry runs only after it is shown.
     */
    public void reportEntry() {
        EntryType type = EntryType.ENTRY_TYPE_CHAT;
        if (EntryGate.isEntryAvailable(type) && getVideoContainer() != null) {
            EntryGate.responseHandler.getEntry(type)
                    .show2(getVideoContainer(), null, createEntryConfig());
            onReportEntry();
        }
    }

    /**
     * Hook for subclasses. It runs right after the chat entry is shown.
     */
    public void onReportEntry() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message: {
                binding.messagePanel.showView();
                break;
            }
            case R.id.iv_gift: {
                // Only the first click writes the flag to AppConfig. The guide view itself is not
                // hidden here.
                if (!hasShownGiftGuide) {
                    hasShownGiftGuide = true;
                    AppConfig.getInstance().saveBoolean("video_gift_guide_has_show", true);
                }
                binding.giftPanel.showView();

                Map<String, String> params = EventTracker.newEventParams();
                // is_user is the negation of the admin check.
                params.put("is_user", String.valueOf(!GiftHelper.isCurrentUserAdmin()));
                EventTracker.sendEvent("event_video_chat_click_gift_menu", params);
                break;
            }
            case R.id.iv_emoji: {
                binding.emojiPanel.showView();
                break;
            }
            case R.id.iv_sticker: {
                // While the blur_switcher config is on, the sticker panel does not open and a
                // toast explains why.
                if (AppConfig.getInstance().getBooleanOrDefault("blur_switcher")) {
                    LBEToast.makeText(getActivity(), R.string.close_blur_tip, Toast.LENGTH_SHORT).show();
                } else {
                    binding.stickerView.showView();
                }
                break;
            }
            case R.id.iv_camera_switch: {
                LiveVideoPresenter presenter = this.presenter;
                // getAndSet lets only one switch request through at a time. A second tap while
                // busy returns without doing anything.
                if (presenter.busyFlag.getAndSet(true)) {
                    return;
                }

                VideoCallManager instance = VideoCallManager.INSTANCE;

                MirrorResultCallback callback = new MirrorResultCallback(presenter);
                CameraVideoCapturer capturer = VideoCallManager.capturer;
                // Without an open capturer, or while VideoCallManager.initialized is set by an
                // earlier switch, the request fails through the callback.
                if (capturer == null) {
                    callback.onFailure(new Exception("No camera is open so far, so cannot switch the camera"));
                    return;
                }

                if (instance.initialized) {
                    callback.onFailure(new Exception("Camera is switching."));
                    return;
                }

                // The flag is set before switchCamera so that a request arriving during the switch
                // takes the failure branch above.
                instance.initialized = true;
                CameraSwitchCallback inner = new CameraSwitchCallback(instance, callback);
                capturer.switchCamera(inner);
                break;
            }
            case R.id.video_widget: {
                isWidgetExpanded = !isWidgetExpanded;
                binding.videoWidget.setVisibility(View.VISIBLE);
                binding.widgetFrame.setVisibility(View.VISIBLE);
                // After 50 ms the views are rebuilt with isResumed false. The rebuild is skipped
                // if the container's tag already matches the new state.
                binding.videoWidget.postDelayed(() -> refreshVideoView(isWidgetExpanded, false), 50L);
                break;
            }
            case R.id.tv_blur:
            case R.id.sb_blur: {
                SwitchBox box = binding.blurSwitch;
                // Flipping the switch fires onCheckedChanged through the listener set in
                // bindBlurSwitch.
                box.setChecked(!box.isChecked());
                break;
            }
            case R.id.iv_report: {
                // Blocked contacts cannot be reported. For other contacts the report dialog opens
                // with the "star_video" source.
                if (BlockChecker.checkBlocked(contactId)) {
                    return;
                }

                ReportDialogFragment.newInstance(contactId, "star_video")
                        .show(getFragmentManager(), "ReportFragment");
            }

            default:
                break;
        }
    }

    /**
     * Registered on the blur switch by bindBlurSwitch. The base class does nothing with the
     * change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Returns the inherited sourceType. finishCall compares that field with "flash_video".
     */
    public String getSourceType() {
        return sourceType;
    }

    public final String getStepString() {
        return String.valueOf(step);
    }

    /**
     * Attached to stickerView. If the sticker container has not been measured yet (height 0), the
     * opening animation is handed to a pre-draw listener. Otherwise widgetContainer and topPanel
     * are lifted by the container height and the bottom panel fades out. Closing restores the
     * offsets and fades the bottom and top panels back in. A widgetView with a non-null tag fades
     * along with them.
     */
    public StateListener blurPanelListener = new StateListener() {
        @Override
        public final void onChanged(boolean visible, boolean hasActionHost, int result) {
            LiveRoomBinding binding = LiveCallFragment.this.binding;
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            if (visible) {
                if (binding.stickerView.binding.container.getHeight() == 0) {
                    binding.stickerView.binding.container.getViewTreeObserver()
                            .addOnPreDrawListener(new LayoutPreDrawListener(binding));
                } else {
                    ViewAnimUtils.slideViews(false, binding.slideView, ViewAnimUtils.getGuideView(binding, false));
                    ViewAnimUtils.translateViews(-binding.stickerView.binding.container.getHeight(), binding.widgetContainer, binding.topPanel);
                    float bottomTargetAlpha = 0.0f;
                    Animator bottomFade = ViewAnimUtils.fadeTo(binding.bottomPanel, bottomTargetAlpha);
                    bottomFade.start();
                    if (binding.widgetView.getTag() != null) {
                        bottomTargetAlpha = 0.0f;
                        ViewAnimUtils.fadeTo(binding.widgetView, bottomTargetAlpha).start();
                    }
                }
            } else {
                float targetAlpha;

                ViewAnimUtils.slideViews(true, binding.slideView, ViewAnimUtils.getGuideView(binding, true));
                ViewAnimUtils.translateViews(0, binding.widgetContainer, binding.topPanel);
                targetAlpha = 1.0F;
                ViewAnimUtils.fadeTo(binding.bottomPanel, 1.0F).start();
                ViewAnimUtils.fadeTo(binding.topPanel, targetAlpha).start();
                if (binding.widgetView.getTag() != null) {
                    ViewAnimUtils.fadeTo(binding.widgetView, targetAlpha).start();
                }
            }
            ViewAnimUtils.toggleFloat(binding, visible);
        }
    };

    /**
     * Attached to emojiPanel. Opening fades out the bottom panel and the tagged widget view and
     * slides the guide out. Closing restores them only when hasActionHost is false. The bottom
     * panels stay slid while the panel is visible or an action host is present.
     */
    public StateListener stickerPanelListener = new StateListener() {
        @Override
        public final void onChanged(boolean visible, boolean hasActionHost, int result) {
            LiveRoomBinding binding = LiveCallFragment.this.binding;
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            if (visible) {
                float targetAlpha = 0.0f;
                Animator bottomFade = ViewAnimUtils.fadeTo(binding.bottomPanel, targetAlpha);
                bottomFade.start();
                if (binding.widgetView.getTag() != null) {
                    targetAlpha = 0.0f;
                    ViewAnimUtils.fadeTo(binding.widgetView, targetAlpha).start();
                }
                ViewAnimUtils.slideViews(false, binding.slideView, ViewAnimUtils.getGuideView(binding, false));
            } else if (!hasActionHost) {
                float targetAlpha = 1.0F;
                Animator sliderFade = ViewAnimUtils.fadeTo(binding.bottomPanel, targetAlpha);
                sliderFade.start();
                if (binding.widgetView.getTag() != null) {
                    targetAlpha = 1.0F;
                    ViewAnimUtils.fadeTo(binding.widgetView, targetAlpha).start();
                }
                ViewAnimUtils.slideViews(true, binding.slideView, ViewAnimUtils.getGuideView(binding, true));
            }
            ViewAnimUtils.slideBottomPanels(binding, visible || hasActionHost);
            ViewAnimUtils.toggleFloat(binding, visible);
        }
    };

    /**
     * Attached to messagePanel. If the panel root has not been measured yet, ShowBottomPanelTask
     * runs the animation on pre-draw. Otherwise the bottom panel and the tagged widget view move
     * by ViewAnimUtils.computeOffset for the given result. Closing moves both back to 0.
     */
    public StateListener messagePanelListener = new StateListener() {
        @Override
        public final void onChanged(boolean visible, boolean hasActionHost, int result) {
            LiveRoomBinding binding = LiveCallFragment.this.binding;
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            if (visible) {
                if (binding.messagePanel.binding.root.getHeight() == 0) {
                    UIHelper.onViewPreDrawCallback(binding.messagePanel.binding.root,
                            new ShowBottomPanelTask(binding, result, visible));
                } else {
                    int offset = ViewAnimUtils.computeOffset(binding, result);
                    ViewAnimUtils.slideViews(false, binding.slideView, ViewAnimUtils.getGuideView(binding, false));
                    ViewAnimUtils.translateViews(offset, binding.bottomPanel);
                    if (binding.widgetView.getTag() != null) {
                        ViewAnimUtils.translateViews(offset, binding.widgetView);
                    }
                    ViewAnimUtils.slideBottomPanels(binding, visible);
                }
            } else {
                ViewAnimUtils.slideViews(true, binding.slideView, ViewAnimUtils.getGuideView(binding, true));
                ViewAnimUtils.translateViews(0, binding.bottomPanel);
                if (binding.widgetView.getTag() != null) {
                    ViewAnimUtils.translateViews(0, binding.widgetView);
                }
                ViewAnimUtils.slideBottomPanels(binding, visible);
            }
            ViewAnimUtils.toggleFloat(binding, visible);
        }
    };

    /**
     * Attached to giftPanel. Opening also slides the gift guide text out and fades the bottom
     * panel and the tagged widget view. Closing without an action host restores them, but not the
     * gift guide.
     */
    public StateListener widgetPanelListener = new StateListener() {
        @Override
        public final void onChanged(boolean visible, boolean hasActionHost, int result) {
            LiveRoomBinding binding = LiveCallFragment.this.binding;
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            if (visible) {
                float targetAlpha = 0.0f;
                ViewAnimUtils.slideViews(false, binding.slideView,
                        ViewAnimUtils.getGuideView(binding, false), binding.giftGuideView);
                ViewAnimUtils.fadeTo(binding.bottomPanel, targetAlpha).start();
                if (binding.widgetView.getTag() != null) {
                    targetAlpha = 0.0f;
                    ViewAnimUtils.fadeTo(binding.widgetView, targetAlpha).start();
                }
            } else if (!hasActionHost) {
                float targetAlpha = 1.0F;
                ViewAnimUtils.slideViews(true, binding.slideView, ViewAnimUtils.getGuideView(binding, true));
                ViewAnimUtils.fadeTo(binding.bottomPanel, targetAlpha).start();
                if (binding.widgetView.getTag() != null) {
                    targetAlpha = 1.0F;
                    ViewAnimUtils.fadeTo(binding.widgetView, targetAlpha).start();
                }
            }
            ViewAnimUtils.slideBottomPanels(binding, visible || hasActionHost);
            ViewAnimUtils.toggleFloat(binding, visible);
        }
    };


    /**
     * The listener is removed while the initial state is set, so setCheckedImmediately does not
     * fire onCheckedChanged, and is attached again afterwards.
     */
    public final void bindBlurSwitch() {
        binding.blurContainer.setOnClickListener(this);
        binding.blurSwitch.setOnCheckedChangeListener(null);
        binding.blurSwitch.setCheckedImmediately(isBlurEnabled());
        binding.blurSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * When the slider is docked at endX, it first slides back and ClearResultCallback receives the
     * image URL. Otherwise the image is loaded at once and the slider animates from startX to
     * endX.
     */
    public final void dismissWidgetWithText(String imageUrl) {
        if (binding.sliderView.getX() == endX) {
            moveWidgetIfDocked(new ClearResultCallback(this, imageUrl));
        } else {
            ImageLoader.loadImageSafely(binding.widgetImage, imageUrl);
            animateWidgetSlide(false, null);
        }
    }

    /**
     * The docked test compares a float x with an int exactly. When the slider is not docked, the
     * callback runs at once.
     */
    public final void moveWidgetIfDocked(ResultCallback<Void> callback) {
        if (binding.sliderView.getX() == endX) {
            animateWidgetSlide(true, callback);
        } else if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * toStart true moves the slider from endX to startX, and false moves it from startX to endX.
     * On each frame, alpha is the fraction of the way from startX to endX. For example, with
     * startX 0, endX 200 and x 50, alpha is 0.25.
     */
    public final void animateWidgetSlide(boolean toStart, ResultCallback<Void> callback) {
        int from;
        if (!toStart) {
            from = startX;
        } else {
            from = endX;
        }
        int to;
        if (!toStart) {
            to = endX;
        } else {
            to = startX;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int targetX = (Integer) animation.getAnimatedValue();
                binding.sliderView.setX(targetX);
                float reportValue = ((targetX - startX) * 1.0F) / (endX - startX);
                binding.sliderView.setAlpha(reportValue);
            }
        });
        // The callback runs when the 500 ms animation ends, and a null callback is allowed.
        animator.addListener(new AnimatorEndCallback(callback));
        animator.setDuration(500L);
        animator.start();
    }

    /**
     * On acceptance, VIP mode starts locally before the answer is sent for the current sid.
     */
    public void respondVipChat(Boolean accepted) {
        if (accepted) {
            startVipCall();
        }
        XMPPCallManager.shared().responseVipChat(getCallSid(), accepted);
    }

    /**
     * The terminate is sent while call is still set, before releaseCall runs and finishCall
     * reports the exit.
     */
    public final void endVipCallAndExit() {
        started.set(true);

        if (call != null) {
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        }
        releaseCall();
        finishCall();
    }


    /**
     * Enters VIP mode. The start time uses elapsedRealtime, so changes to the wall clock do not
     * affect it. It enables the presenter boost, starts charging for the current sid, shows the
     * VIP overlay, hides the VIP button and borders the widget. The start event records the
     * caller's gems balance.
     */
    public final void startVipCall() {
        isVipChat = true;
        vipChatStartTime = SystemClock.elapsedRealtime();
        presenter.boostEnabled = true;
        XMPPCallManager.shared().startVipCallCharge(getCallSid());

        ViewAnimUtils.fadeVisibility(binding.fadeView, true);
        ViewAnimUtils.scaleFade(binding.scaleView, false);
        binding.widgetContainer.setBackground(App.instance.getDrawable(R.drawable.video_widget_border));

        String jid = contactId;
        String sourceName = source;
        boolean requester = isRequester;
        boolean isAnchor = GiftHelper.isCurrentUserAdmin();
        Map<String, String> params = EventTracker.newEventParams();
        params.put("source", sourceName);
        params.put("target_jid", jid);
        params.put("is_requester", String.valueOf(requester));
        params.put("coins", String.valueOf(AccountHelper.getInstance().getGemsBalance()));
        params.put("is_anchor", String.valueOf(isAnchor));
        EventTracker.sendEvent("event_vip_chat_mode_start", params);
    }

    /**
     * videoContainer's tag holds the last layout. Without isResumed, the rebuild is skipped when
     * the tag equals showWidget and the container already has children. Otherwise both containers
     * are cleared and both views reattached. For example, true puts the local video in
     * videoContainer and the remote video in widgetContainer, and false swaps them.
     */
    public final void refreshVideoView(boolean showWidget, boolean isResumed) {
        if (GiftHelper.isActivityAlive(getActivity())) {
            Object widgetTag = binding.videoContainer.getTag();
            if (!isResumed && widgetTag != null && showWidget == (Boolean) widgetTag
                    && binding.videoContainer.getChildCount() > 0) {
                return;
            }
            isWidgetExpanded = showWidget;
            binding.widgetContainer.removeAllViews();
            binding.videoContainer.removeAllViews();
            binding.videoContainer.setTag(showWidget);
            showLocalVideo(showWidget);
            showRemoteVideo(showWidget);
        }
    }

    public void showLocalVideo(boolean showWidget) {
        if (showWidget) {
            VideoCallManager.INSTANCE.attachLocalView(binding.videoContainer, false);
        } else {
            VideoCallManager.INSTANCE.attachLocalView(binding.widgetContainer, true);
        }
    }

    public void showRemoteVideo(boolean showWidget) {
        if (showWidget) {
            VideoCallManager.INSTANCE.attachRemoteView(binding.widgetContainer, true);
        } else {
            VideoCallManager.INSTANCE.attachRemoteView(binding.videoContainer, false);
        }
    }

    /**
     * indexOf finds the entry by equals. If no entry matches, nothing changes.
     */
    public final void replaceMessage(ChatMessage message) {
        int index = messageAdapter.items.indexOf(message);
        if (index >= 0) {
            messageAdapter.items.set(index, message);
            messageAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onUserProfileReady(UserProfile user) {

        if (null != user) {
            // LiveCallFragment2 does not subscribe to the user's thread here.
            if (!(this instanceof LiveCallFragment2)) {
                setTargetJid(user.getJId());
            }

        }
        // The avatar load runs even when user is null.
        GiftHelper.loadAvatar(user, binding.avatarImage);
        FragmentActivity activity = getActivity();
        String avatarUrl = user == null ? null : user.getAvatarUrl();
        DataCallback<Integer> callback = new DataCallback<Integer>() {
            @Override
            public void onResult(Integer color) {
                // Null or 0 keeps the current ripple color. An empty avatar URL takes this path
                // with 0.
                if (color != null && color != 0) {
                    rippleColor = color;
                }
            }
        };

        if (TextUtils.isEmpty(avatarUrl)) {
            callback.onResult(0);
        } else {
            ImageLoader.loadBitmap(activity, avatarUrl, new BitmapReadyCallback(callback));
        }
    }



    /**
     * The exit report is sent only once, when isFinished first flips. Every call resets the state
     * to NORMAL, clears the chat session, cancels the continue notification, broadcasts endVideo
     * and detaches the secondary view. The account is refreshed only for an established call. The
     * skip page opens only for a connected flash_video call with the manager jid. A cancelling or
     * rejecting call also unregisters, removes the local view and closes the activity.
     */
    public void finishCall() {
        initialStatus = "call_end";

        if (!isFinished.getAndSet(true)) {
            String callSid = getCallSid();
            String status = initialStatus;
            long[] rates = bitrates;
            // The exit report takes bitrates[0] and bitrates[1], so the array needs at least two
            // entries.
            EventTracker.reportExitCall(source, callSid, status, isCallConnected, eventParams,
                    getRoot(), anchor, rates[0], rates[1], call != null ? call.getSourceType() : "", isUpgradeCall());
        }
        modeLiveData.setValue(CallState.NORMAL);
        app.chat.message.ChatSessionManager.getInstance().currentSession = null;
        if (isCallEstablished) {
            SessionManager.getInstance().refreshAccountInfo(null);
        }
        PushNotifier.getInstance().cancelContinueNotification();
        LocalBroadcastManager.getInstance(App.instance)
                .sendBroadcast(new Intent("com.live.videochat.india.endVideo"));
        VideoCallManager manager = VideoCallManager.INSTANCE;
        manager.detachSecondaryView();
        if (isCallConnected && TextUtils.equals(contactId, SessionManager.getInstance().getManagerJid()) && TextUtils.equals(sourceType, "flash_video")) {
            showSkipPage();
        }
        if (isCancelling || isRejecting) {
            synchronized (manager.callListeners) {
                manager.callListeners.remove(this);
            }
            ViewGroup container = binding.videoContainer;
            if (container != null) {
                View localView = manager.localView;
                // The local view is removed only when this container is its parent, so a view that
                // has already moved elsewhere stays where it is.
                if (localView != null && localView.getParent() == container) {
                    container.removeView(manager.localView);
                }
            }
            // Release the detached local preview after a short delay.
            View localView = manager.localView;
            if (localView != null && localView.getParent() == null) {
                // Any queued message is removed first, so only one stays pending and the 1.5 s
                // delay starts over.
                if (manager.handler.hasMessages(1002)) {
                    manager.handler.removeMessages(1002);
                }
                Handler handler = manager.handler;
                handler.sendMessageDelayed(handler.obtainMessage(1002), 1500);
            }
            finishActivity();
        }
    }

    /**
     * Passes the target jid, the avatar URL when a profile exists and the mode key to
     * TransparentActionsActivity with Actions 1. Nothing is launched once the activity is gone.
     */
    private void showSkipPage() {
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", contactId);
        UserProfile profile = this.userProfile;
        if (profile != null) {
            bundle.putString("url", profile.getAvatarUrl());
        }

        bundle.putString("source_type", conversationInfo.getModeKey());
        if (GiftHelper.isActivityAlive(getActivity())) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, TransparentActionsActivity.class);
            intent.putExtra("Actions", 1);
            intent.putExtra("extra", bundle);
            activity.startActivity(intent);
        }
    }
}
