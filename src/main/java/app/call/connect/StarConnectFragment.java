/*
 * Runs the incoming-call screen on the answering side. On activity creation it starts the ringtone
 * and a repeating vibration. setupViews shows the ring controls and starts a CountdownHandler that
 * ticks each second; the 15th tick ends the call as a timeout. answerCall cancels those ticks,
 * sends the XMPP accept and stops the ringtone and vibration. The callConnected flag, set in
 * onCallConnected, decides which analytics and history path endCall and onCallFinished take. Blur
 * flags swap the video for an avatar overlay, and choosing a prop sends a demand-gift message and
 * starts a ten-second timer.
 */
package app.call.connect;

import app.material.model.PropBundle;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.request.target.SimpleTarget;
import app.api.defaults.NoOpErrorConsumer;
import app.constants.AppConstants;
import com.live.videochat.ui.widgets.BackPressable;
import app.account.SessionManager;
import app.analytics.events.AnalyticsLogger;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.live.call.callback.ChatMessageType;
import app.live.call.callback.EmptyListFallbackConsumer;
import app.live.call.callback.ListResultConsumer;
import app.live.call.callback.PropCategoryFilterFunction;
import app.live.call.callback.VideoChatManager;
import app.live.call.callback.VideoHistoryManager;
import app.live.videochat.chat.presenter.RetryingLoader;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.ChatSessionManager;
import app.activity.page.ActivityGuard;
import app.activity.type.EntryType;
import app.text.TextHolder;
import app.home.webview.callback.IntProvider;
import app.home.webview.callback.PageLifecycle;
import app.home.webview.filter.FilterMatcher;
import app.live.notify.AnchorStatusManager;
import app.live.notify.NotificationHelper;
import app.ui.dialog2.OnItemClickListener;
import app.util.ValueCallback2;
import app.util.ViewAnimHelper;
import app.wordfilter.gift.GiftResourceManager;

import app.chat.model.PresenceState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StarConnectFragment extends AbstractLiveCallFragment implements OnItemClickListener, BackPressable
{
    /**
     * Holds the ten-tick subscription started by applyProp. It is disposed before each new timer
     * and in resetCountDown, so at most one of these timers runs at a time.
     */
    public Disposable timerSubscription;
    /**
     * Follows the blur switch through onCheckedChanged. If this or remoteBlur is true,
     * setupRemoteVideo shows the avatar overlay instead of video.
     */
    public boolean localBlur = false;
    /**
     * Set from the other side through onCallBlur, always on the main thread.
     */
    public boolean remoteBlur = false;
    /**
     * Key found by giftFetcher in onEntryShown. It feeds the prop filter, the gift view and the
     * demand-gift descriptions, and stays empty until a match succeeds.
     */
    public String userGiftId = "";
    /**
     * Target's device country, filled by bindUserProfile or by showEntry's request. While its text
     * is empty, showEntry fetches it before loading gifts.
     */
    public TextHolder countryInfo = new TextHolder();
    /**
     * Given countryInfo as its config each time onEntryShown looks up userGiftId.
     */
    public FilterMatcher giftFetcher = new FilterMatcher();
    /**
     * Read from the arguments in setupViews and reported as waiting_video when a connected call
     * ends.
     */
    public boolean waitMode;
    
    /**
     * Created in setupViews and stopped by cancelCountdown, in answerCall or onDestroyView.
     */
    public CountdownHandler countdownHandler;
    
    /**
     * Fetched in onActivityCreated, then cancelled and set to null on answer or in onStop. The
     * null checks keep a second cancel from running.
     */
    public Vibrator vibrator;

    /**
     * Avatar view currently covering a video container, or null. setupRemoteVideo detaches it from
     * its parent on every call.
     */
    private ImageView blurOverlay;

    /**
     * Blur control shown; menu and filter hidden below. Gift visibility returns 0, which is the
     * value of View.VISIBLE.
     */
    @Override
    public int getBlurVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getMenuVisibility() {
        return View.GONE;
    }

    @Override
    public int getFilterVisibility() {
        return View.GONE;
    }

    @Override
    public int getGiftVisibility() {
        return 0;
    }

    /**
     * The position, time and face-detection callbacks from the base class do nothing on this
     * screen.
     */
    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setStartTime(long time) {
    }

    @Override
    public void setTimeWithFlag(long position, boolean changed) {
    }

    @Override
    public void onFaceDetect(String jid, boolean detected) {
    }

    @Override
    public void onFaceIgnore(String jid) {
    }

    @Override
    public int getGiftGuideText() {
        return R.string.guide_demand_click;
    }

    /**
     * Asks the account service about the target; the response goes to AccountResponseConsumer and
     * errors are ignored. It then logs the page-open event and starts the ringtone and vibration,
     * which run until answerCall or onStop.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.giftTitle.setVisibility(View.GONE);
        binding.giftView.setOnItemClickListener(this);
        binding.giftView.setGiftHint(R.string.guide_demand_gift);
        ImageBindingAdapter.subscribeNextAndError(
                ApiProvider.requestAccountService(RequestParams.create()
                        .put("targetJid", new String[]{targetJid})
                        .put("action", Integer.valueOf(AppConstants.SORT_ASC))),
                new AccountResponseConsumer(this),
                new NoOpErrorConsumer());
        String jid = targetJid;
        String source = AppUtils.getSourceFromBundle(getArguments());
        String parseCallSource = AppUtils.getCallSource(call);
        Map<String, String> params = AnalyticsLogger.newParams();
        // The map from newParams is filled through SimpleArrayMap; every analytics block below
        // uses the same pattern.
        SimpleArrayMap paramMap = (SimpleArrayMap) params;
        paramMap.put("target_jid", jid);
        paramMap.put("source", source);
        paramMap.put("call_source", parseCallSource);
        AnalyticsLogger.logEvent("event_star_connect_page", params);
        AppUtils.startRingtone();
        if (vibrator == null) {
            vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The pattern is 1000 ms off then 1000 ms on, so the device buzzes one second in every
        // two.
        if (vibrator != null && vibrator.hasVibrator()) {
            // repeats from index 0 until cancelled
            vibrator.vibrate(new long[]{1000, 1000}, 0);
        }
    }

    /**
     * Returns the signed-in user's jid, not targetJid.
     */
    @Override
    public String getTargetName() {
        return SessionManager.getUserJid();
    }

    @Override
    public VideoChatPresenter createPresenter() {
        return new RetryingLoader(getActivity(), this);
    }

    /**
     * The arguments open the screen in CallState.RING. For example, newInstance(id, true) leads a
     * connected call to report waiting_video "true" from endCall.
     */
    public static StarConnectFragment newInstance(String callId, boolean waitMode) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", CallState.RING);
        args.putString("callid", callId);
        args.putBoolean("EXTRA_WAIT_MODE", waitMode);
        StarConnectFragment stageLifecycleFragment = new StarConnectFragment();
        stageLifecycleFragment.setArguments(args);
        return stageLifecycleFragment;
    }

    /**
     * Besides the failure log, picks the time-out toast for "timeout" or "local_timeout" and the
     * generic end toast otherwise. It then closes any dialog callback and ends the call.
     */
    @Override
    public void onCallFinished(String reason) {
        // The failure event is logged only when the call never connected; a connected call is
        // recorded in endCall instead.
        if (!this.callConnected) {
            String jid = targetJid;
            // Wait time is measured from createdAtMillis with AppUtils.getElapsedSeconds.
            long waitTime = AppUtils.getElapsedSeconds(this.createdAtMillis);
            String fragmentSource = this.source;
            String parseCallSource = AppUtils.getCallSource(this.call);
            Map<String, String> params = AnalyticsLogger.newParams();
            SimpleArrayMap paramMap = (SimpleArrayMap) params;
            paramMap.put("target_jid", jid);
            paramMap.put("source", fragmentSource);
            paramMap.put("reason", reason);
            paramMap.put("wait_time_millis", String.valueOf(waitTime));
            paramMap.put("call_source", parseCallSource);
            AnalyticsLogger.logEvent("event_star_connect_failed", params);
        }
        // Toasts are skipped once the activity is gone.
        if (AppUtils.isActivityAlive(getActivity())) {
            if (TextUtils.equals(reason, "timeout") || TextUtils.equals(reason, "local_timeout")) {
                ImageBindingAdapter.makeCenterToast(getActivity(), R.string.video_end_tips_time_out, Toast.LENGTH_SHORT).show();
            } else {
                ImageBindingAdapter.makeCenterToast(getActivity(), R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
        }
        if (this.dialogCallback != null) {
            this.dialogCallback.onClose();
        }
        // Every finished call goes through endCall, which writes the history entry and
        // resets the anchor status to idle.
        endCall();
    }

    /**
     * Reports only the local switch; remote blur is not part of this answer.
     */
    @Override
    public boolean isBlurEnabled() {
        return this.localBlur;
    }

    /**
     * Each call builds a new PropListener bound to this fragment, so a prop picked from the entry
     * goes through applyProp.
     */
    @Override
    public IntProvider getEntryOption() {
        return new PropListener(this);
    }

    /**
     * Puts the layout in the ringing state and schedules the first countdown tick one second
     * later, so tick 15 arrives about fifteen seconds after setup.
     */
    @Override
    public void setupViews() {
        setupBlurSwitch();
        // Read before the countdown starts so that the analytics in endCall report the mode
        // this screen was opened with.
        this.waitMode = getArguments().getBoolean("EXTRA_WAIT_MODE");
        this.type = "initiative";
        // With blurred true, the setupRemoteVideo(blurred) calls here put the avatar overlay into
        // localContainer rather than remoteContainer.
        this.blurred = true;
        binding.giftView.setShowRechargeView(false);
        binding.ringActionLayout.setVisibility(View.VISIBLE);
        // the answer icon and its label (onClick answers on either)
        binding.ringActionLayout.findViewById(R.id.iv_action).setOnClickListener(this);
        binding.ringActionLayout.findViewById(R.id.tv_action).setOnClickListener(this);
        binding.ringInfoLayout.setVisibility(View.VISIBLE);
        binding.callingLayout.setVisibility(View.GONE);
        (countdownHandler = new CountdownHandler(this)).sendEmptyMessageDelayed(0, 1000L);
    }

    /**
     * Looks up userGiftId from the active entry using countryInfo. A failing lookup is swallowed,
     * and the previous value is kept. The prop list is then built by mapping a one-item Observable
     * through the filter for that id. Results reload the gift view, and the error path goes to
     * EmptyListFallbackConsumer with the same callback.
     */
    @Override
    public void onEntryShown() {
        FilterMatcher giftById = this.giftFetcher;
        giftById.config = this.countryInfo;
        try {
            this.userGiftId = giftById.findMatchingKey(ActivityGuard.manager.entry);
        } catch (Exception e) {
        }
        ValueCallback2<List<PropBundle>> callback = new ValueCallback2<List<PropBundle>>() {
            @Override
            public void onValue(List<PropBundle> result) {
                // The result can arrive after the view is torn down, so a null binding skips the
                // reload.
                if (binding != null) {
                    binding.giftView.setUserGiftId(userGiftId);
                    binding.giftView.reload(result);
                }
            }
        };
        ImageBindingAdapter.subscribeNextAndError(Observable.just("").map(new PropCategoryFilterFunction(this.userGiftId)), new ListResultConsumer((ValueCallback2) callback), new EmptyListFallbackConsumer(callback));
    }

    /**
     * Logs the toggle, stores it as localBlur, then refreshes the switch and the video overlay so
     * the change shows at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String fragmentSource = this.source;
        String jid = targetJid;
        Map<String, String> params = AnalyticsLogger.newParams();
        SimpleArrayMap paramMap = (SimpleArrayMap) params;
        paramMap.put("source", fragmentSource);
        paramMap.put("target_jid", jid);
            paramMap.put("blur_status", String.valueOf(isChecked));
        AnalyticsLogger.logEvent("event_anchor_blur_user", params);
        this.localBlur = isChecked;
        setupBlurSwitch();
        setupRemoteVideo(this.blurred);
    }

    /**
     * The remote notice may arrive off the main thread. Both the flag write and the view rebuild
     * are posted there.
     */
    @Override
    public void onCallBlur(String jid, boolean blur) {
        AppUtils.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                StarConnectFragment.this.remoteBlur = blur;
                StarConnectFragment starConnectFragment = StarConnectFragment.this;
                starConnectFragment.setupRemoteVideo(starConnectFragment.blurred);
            }
        });
    }

    /**
     * Removes any old overlay first, so repeated calls never stack avatars. If neither side blurs,
     * or the activity is gone, the base rendering is used. Otherwise the remote video view is
     * detached and the current avatar fills the chosen container. For example, localBlur true,
     * remoteBlur false and a live activity lead to the overlay path.
     */
    @Override
    public void setupRemoteVideo(boolean blur) {
        if (blurOverlay != null && blurOverlay.getParent() != null) {
            ((ViewGroup) blurOverlay.getParent()).removeView(blurOverlay);
        }
        blurOverlay = null;
        if (!this.remoteBlur && !this.localBlur || !AppUtils.isActivityAlive(getActivity())) {
            super.setupRemoteVideo(blur);
            return;
        }
        // blur true selects localContainer, false selects remoteContainer.
        final ViewGroup viewGroup = blur ? this.binding.localContainer : this.binding.remoteContainer;
        VideoChatManager.instance.detachRemoteView();
        final ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT, so the avatar fills the whole container.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageBindingAdapter.loadBitmapSized(getActivity(), AppUtils.getCurrentAvatarUrl(), 16, 5, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // A null bitmap shows the placeholder; fadeInBitmap still gets the original,
                // possibly null, bitmap.
                Bitmap shown = bitmap == null ? StarConnectFragment.this.getPlaceholderBitmap() : bitmap;
                AppUtils.fadeInBitmap(imageView, shown, bitmap);
                // The ripple is hidden only once the avatar has arrived.
                StarConnectFragment.this.hideRipple();
            }
        });
        viewGroup.addView(imageView);
        // Kept so the next call can remove this overlay.
        blurOverlay = imageView;
    }

    /**
     * Makes sure the country is known before gifts load. If it is empty, it requests the gift
     * dependency on the io scheduler and stores deviceCountry only when status is 1. loadGiftList
     * runs after success and failure alike, so a failed request still shows the list.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showEntry() {
        if (TextUtils.isEmpty(this.countryInfo.text)) {
            Observable<VCProto.UserGiftDependencyResponse> userGiftDependency = ApiProvider.requestGiftDependency(targetJid).compose(createLoadingTarget()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            userGiftDependency.subscribe(userGiftDependencyResponse -> {
                if (userGiftDependencyResponse.status == 1) {
                    countryInfo.text = userGiftDependencyResponse.deviceCountry;
                }
                loadGiftList();
            }, throwable -> loadGiftList());
            return;
        }
        loadGiftList();
    }

    /**
     * Either answer view answers the call; the click is then still passed to the base class.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_action || id == R.id.tv_action) {
            answerCall();
        }
        super.onClick(v);
    }

    /**
     * Cancels the countdown first, so a pending tick cannot end the call being answered. It then
     * accepts over XMPP only when a call object exists and starts the renderer. After logging the
     * wait time, it silences vibration and ringtone.
     */
    public void answerCall() {
        cancelCountdown();
        if (this.call != null) {
            XMPPCallManager.shared().sendCallAccept(this.call.getSid());
        }
        initRenderer();
        String jid = targetJid;
        long waitTime = AppUtils.getElapsedSeconds(this.createdAtMillis);
        String sourceFromBundle = AppUtils.getSourceFromBundle(getArguments());
        String parseCallSource = AppUtils.getCallSource(this.call);
        Map<String, String> params = AnalyticsLogger.newParams();
        SimpleArrayMap paramMap = (SimpleArrayMap) params;
        paramMap.put("target_jid", jid);
            paramMap.put("wait_time_millis", String.valueOf(waitTime));
        paramMap.put("call_source", parseCallSource);
        paramMap.put("source", sourceFromBundle);
        AnalyticsLogger.logEvent("event_star_connect_click_answer", params);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
        AppUtils.stopRingtone();
    }

    /**
     * Only the pending what-0 message is removed; since each tick schedules the next, this stops
     * the chain.
     */
    public void cancelCountdown() {
        Handler handler = this.countdownHandler;
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    // Called once per second while ringing; the 15th tick ends the unanswered call.
    public void onCountdownTick(int seconds) {
        // At 15, endCall("timeout15") runs first. onCallFinished("local_timeout") then logs the
        // failure if the call never connected, shows the time-out toast and calls endCall() again.
        if (seconds == 15) {
            endCall("timeout15");
            onCallFinished("local_timeout");
        }
    }

    /**
     * Stops both the ring ticks and the gift timer as the view is torn down.
     */
    @Override
    public void onDestroyView() {
        cancelCountdown();
        resetCountDown();
        super.onDestroyView();
    }

    /**
     * After the base teardown, sets presence back to idle and releases resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewAnimHelper.cancelAnimator((Animator) null);
        AnchorStatusManager.getInstance().updateStatus(PresenceState.idle, 0, "");
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A non-empty country from the profile overwrites countryInfo, letting showEntry skip its
     * request.
     */
    @Override
    public void bindUserProfile(UserProfile userProfile) {
        super.bindUserProfile(userProfile);
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getDeviceCountry())) {
            this.countryInfo.text = userProfile.getDeviceCountry();
        }
    }
    
    /**
     * For a connected call, clears callConnected so a repeat call takes the other branch. It
     * records video type 2 and logs a face-result event with fixed "noface" and zero frame counts.
     * An unconnected call gets type 3 with start time set to now, so start and end are nearly
     * equal. Both paths stamp the end time and save the history entry.
     */
    @Override
    public void endCall() {
        super.endCall();
        AnchorStatusManager.getInstance().updateStatus(PresenceState.idle, 0, "");
        if (callConnected) {
            callConnected = false;
            getVideoHistoryInfo().setVideoType(2);
            String jid = targetJid;
            // Without a call object, caller and callee are logged as empty strings.
            String callerJid = this.call == null ? "" : this.call.getCaller();
            String calleeJid = this.call != null ? this.call.getCallee() : "";
            String sessionId = this.lastCallId;
            boolean waiting = this.waitMode;
            Map<String, String> params = AnalyticsLogger.newParams();
            SimpleArrayMap paramMap = (SimpleArrayMap) params;
            paramMap.put("target_jid", jid);
            paramMap.put("user_jid", SessionManager.getUserJid());
            paramMap.put("result", "noface");
            paramMap.put("caller_jid", callerJid);
            paramMap.put("callee_jid", calleeJid);
            paramMap.put("video_type", "videochat");
            paramMap.put("waiting_video", String.valueOf(waiting));
            paramMap.put("sid", sessionId);
            paramMap.put("frame_all", String.valueOf(0));
            paramMap.put("frame_detection", String.valueOf(0));
            paramMap.put("frame_face", String.valueOf(0));
            paramMap.put("frame_noFace", String.valueOf(0));
            AnalyticsLogger.logEvent("event_videochat_face_distinguish_result", params);
        } else {
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getVideoHistoryInfo().setVideoType(3);
        }

        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        VideoHistoryManager.instance.saveHistory(getVideoHistoryInfo());
    }

    /**
     * Passes the timer, more, back and gift widgets to AppUtils.hideWidgets and returns its
     * result.
     */
    @Override
    public boolean onBackPressed() {
        AbsWidgetView[] views = new AbsWidgetView[4];
        views[0] = binding.timerView;
        views[1] = binding.moreView;
        views[2] = binding.backView;
        views[3] = binding.giftView;
        return AppUtils.hideWidgets(false, null, views);
    }

    @Override
    public void onCallReady() {
        super.onCallReady();
    }

    @Override
    public void onCallConnected() {
        super.onCallConnected();
        // This flag decides between the failure log in onCallFinished and the connected branch in
        // endCall.
        this.callConnected = true;
        // the answered call shows its end control in place of the answer control (as BaseCallFragment does)
        binding.ringActionLayout.setVisibility(View.GONE);
        showEndControl();
        
        // 刷新主播状态为忙碌
        AnchorStatusManager.getInstance().updateStatus(PresenceState.busy, 0, "");
    }

    @Override
    public ChatMessageType getInviteMessageType() {
        return ChatMessageType.ANCHOR_SEND;
    }

    @Override
    public ChatMessageType getVipMessageType() {
        return ChatMessageType.ANCHOR_RECEIVE;
    }

    /**
     * AskForItem messages are dropped before the base handler. A gift message whose propId passes
     * hasFeature then triggers runWith(null) and stops the gift timer.
     */
    @Override
    public void setCallListener2(BaseMessage message) {
        if (!(message instanceof AskForItem)) {
            super.setCallListener2(message);
            if ((message instanceof GiftChatMessage) && hasFeature(((GiftChatMessage) message).propId)) {
                runWith((ValueCallback2) null);
                resetCountDown();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 进入对话页面, 取消该对话消息 Notification
        NotificationHelper.getInstance().cancelNotifications(targetJid);
    }

    /**
     * Stops the vibration when the screen leaves view. Clearing the field lets later null checks
     * skip it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Acts only while the chat entry is active and a root group exists. onEntryShown runs first,
     * so the entry is shown with a fresh userGiftId and a new PropListener.
     */
    public final void loadGiftList() {
        if (ActivityGuard.isActive(EntryType.ENTRY_TYPE_CHAT) && getRootGroup() != null) {
            onEntryShown();
            ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_CHAT).showWithTitle(getRootGroup(), null, new PropListener(this), this.userGiftId);
        }
    }

    /**
     * Marks VIP only when status is 1 and the first account info has a userAccount with isVip. Any
     * missing piece, such as an empty accountInfo array, leaves badge and hint untouched.
     */
    public void onVipStatusLoaded(VCProto.AccountServiceResponse response) {
        int isVip = 0;
        if (!(response == null || response.status != 1 || response.accountInfo == null || response.accountInfo.length <= 0)) {
            VCProto.AccountInfo accountInfo = response.accountInfo[0];
            if (!(accountInfo == null || accountInfo.userAccount == null || !response.accountInfo[0].userAccount.isVip)) {
                isVip = 1;
            }
        }
        if (isVip != 0) {
            ViewAnimHelper.setVisible(this.binding.vipBadge, true, 8);
            ViewAnimHelper.setVisible(this.binding.vipHint, true, 8);
        }
    }

    /**
     * Applies the clicked prop, then resets the chat entry page when that entry is a
     * PageLifecycle.
     */
    @Override
    public void onItemClick(Object object) {
        applyProp((VCProto.VPBProp) object);
        if (ActivityGuard.manager != null && (ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_CHAT) instanceof PageLifecycle)) {
            ((PageLifecycle) ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_CHAT)).reset();
        }
    }

    /**
     * Shows the prop's description and sends a demand-gift message in the presenter's chat thread
     * with price, text and id match. It shows the icon in the slide panel and starts a timer
     * emitting 0 through 9, one per second with the first at once. Finally it hides the gift view
     * and logs the choice.
     */
    public final void applyProp(VCProto.VPBProp prop) {
        this.binding.propNameText.setText(AppUtils.getGiftDemandDesc(prop, true, this.userGiftId));
        this.anchorJid = prop.id;
        VideoChatPresenter presenter = this.presenter;
        String giftId = this.userGiftId;
        ChatSessionManager.getInstance().getResourceFactory()
                .sendDemandGift(presenter.chatContext.getThread(), prop.id, prop.gemsPrice, AppUtils.getGiftDemandDesc(prop, false, giftId), AppUtils.isPropMatchingId(prop, giftId))
                .subscribe(presenter.new SendObserver());
        String iconPath = GiftResourceManager.getIconPath(prop);
        showSlidePanel(null, iconPath);
        // Disposing first keeps a second pick from leaving two timers feeding the same view.
        UIHelper.dispose(this.timerSubscription);
        Observable<Long> timer = Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CountDownSubscriber countDownSubscriber = new CountDownSubscriber(this);
        timer.subscribe(countDownSubscriber);
        this.timerSubscription = countDownSubscriber;
        this.binding.giftView.hideView();
        AnalyticsLogger.logStarChooseGift(prop.id, prop.gemsPrice, prop.title, SessionManager.getUserJid(), targetJid, "video_chat");
    }

    /**
     * Disposes the gift timer and sets the gift view's countdown to 0.
     */
    public void resetCountDown() {
        UIHelper.dispose(this.timerSubscription);
        this.binding.giftView.setCountDown(0L);
    }

    /**
     * Drives the ringing countdown with what-0 messages. The first, sent by setupViews, gives tick
     * 1 after one second, and tick 15 ends the call. The weak reference lets the fragment be
     * collected; once it is cleared, the owner is no longer notified.
     */
    public static class CountdownHandler extends Handler {
        public int tickCount = 0;
        public WeakReference<StarConnectFragment> ownerRef;

        public CountdownHandler(StarConnectFragment owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            // The next tick is scheduled before notifying the owner, so ticks keep coming until
            // cancelCountdown removes them.
            sendEmptyMessageDelayed(0, 1000);
            if (ownerRef.get() != null) {
                ownerRef.get().onCountdownTick(++tickCount);
            }
        }
    }
}
