/*
 * Runs the answering side of a video chat call. While it rings, a ringtone, a looping vibration
 * and TickHandler's one-second ticks run until an action tap answers the call or tick 15 ends it.
 * After that the anchor can demand a gift, which is sent as a chat message and followed by a
 * ten-second countdown on the gift widget through CountDownSubscriber. Gift lists and demand texts
 * are keyed by sessionId, which takes the peer's device country once it is known. A local switch
 * or a remote blur event swaps the remote video for a blurred avatar, and finishCall saves a video
 * history entry and sets presence back to idle.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ArgbEvaluator;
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

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.live.present.VideoUnlockPresenter;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewAnimUtils;

import app.account.SessionManager;
import app.activitypage.callback.CancelableCallback;
import app.activitypage.callback.StateProvider;
import app.analytics3.EventTracker;
import app.live.notify.NotificationHelper;
import app.live.call.callback.AppUtils;
import app.anchor.AnchorStatusManager;
import app.callback2.ThrowableConsumer;
import app.callbacks.DispatchCallback;
import app.chat.entry2.EntryType;
import app.chat.model.ChatMessage;
import app.constants.AppConstants;
import app.ui.ActivityResponseHandler;
import app.format.FallbackListOnErrorConsumer;
import app.format.GiftHelper;
import app.format.ListCallbackConsumer;
import app.format.PropCategoryKeyLoader;
import app.format.VideoCallManager;
import app.format.VideoHistoryManager;
import app.chat.message2.ChatComponents;
import app.ui.dialog2.OnItemClickListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.prop.cache.PropResourceCache;
import request.RequestHelper;
import app.ui.EntryGate;
import chat.message.MessageDraft;
import chat.message.UserStatusMessage;
import chat.model.Presence;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import app.rx.operators.MappedStream;
import schedulers.SchedulerHolder;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoChatCallFragment extends LiveCallFragment implements OnItemClickListener, com.live.videochat.ui.widgets.BackPressable {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Ring timer started in setupBeautyPanel; stopTicking clears its pending message when the call
     * is answered or the view is destroyed.
     */
    public TickHandler tickHandler;
    /**
     * Set in onActivityCreated and set to null once its repeating pattern is cancelled, so
     * whichever of answerCall and onStop runs second skips the cancel.
     */
    public Vibrator vibrator;
    /**
     * The current gift countdown; selectProp disposes the previous one before replacing it, so
     * only the newest countdown updates the widget.
     */
    public CountDownSubscriber countDownSubscriber;
    /**
     * Read from the EXTRA_WAIT_MODE argument and used only as waiting_video when a connected call
     * finishes.
     */
    public boolean waitMode;
    /**
     * Blur requested by the remote side through onCallBlur; this flag or blurStatus makes
     * showRemoteVideo show the blurred avatar.
     */
    public boolean callBlurred = false;
    /**
     * Blur chosen with the local switch; isBlurEnabled returns this value.
     */
    public boolean blurStatus = false;
    /**
     * Key for the gift list and the demand texts; it stays empty until onReportEntry copies a
     * known device country into it.
     */
    public String sessionId = "";
    /** The peer's device country, from the profile or the gift-dependency response. */
    public CountryHolder deviceCountryHolder = new CountryHolder();

    /** Holds one country code; empty until it is known. */
    public static final class CountryHolder {
        public String value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String source = this.source;
        String targetJid = contactId;
        Map<String, String> params = EventTracker.newParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("blur_status", String.valueOf(isChecked));
        EventTracker.sendEvent("event_anchor_blur_user", params);
        // Stored before the switch is rebound and the video redrawn, because showRemoteVideo reads
        // blurStatus.
        blurStatus = isChecked;
        bindBlurSwitch();
        showRemoteVideo(isWidgetExpanded);
    }

    @Override
    public void setupBeautyPanel() {
        bindBlurSwitch();
        // Needs an arguments bundle on the fragment.
        waitMode = getArguments().getBoolean("EXTRA_WAIT_MODE");
        eventType = "initiative";
        isWidgetExpanded = true;
        binding.giftWidget.setShowRechargeView(false);
        binding.timerView.setVisibility(View.VISIBLE);
        binding.waitingView.setVisibility(View.VISIBLE);
        binding.waitingTip.setVisibility(View.GONE);
        // The first tick fires one second after setup, so with the limit of 15 in onTick an
        // unanswered call times out about 15 seconds later.
        tickHandler = new TickHandler(this);
        tickHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public final void setupTopBar() {

    }

    @Override
    public final void setupBottomBar() {

    }

    public final void startConnect() {
        // Does nothing unless the chat entry is available and a video container exists; the gift
        // list load in onReportEntry starts before the entry is shown with the gift-select
        // callback and the current sessionId.
        if (EntryGate.isEntryAvailable(EntryType.ENTRY_TYPE_CHAT) && getVideoContainer() != null) {
            onReportEntry();
            EntryGate.responseHandler.getEntry(EntryType.ENTRY_TYPE_CHAT).showWithTitle(getVideoContainer(), null, new VideoChatCallFragment$GiftSelectCallback(this), sessionId);
        }
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final void finishCall() {
        super.finishCall();
        // Presence goes back to idle whether or not the call connected.
        AnchorStatusManager.getInstance().setStatus(Presence.idle);
        // A connected call records video type 2 and reports a noface result with every frame count
        // at zero. A call that never connected gets type 3 and a start time of now, so its start
        // and end times are almost equal.
        if (isCallEstablished) {
            isCallEstablished = false;
            getVideoHistoryInfo().setVideoType(2);
            String targetJid = contactId;
            // Without a call object, caller and callee are sent as empty strings.
            String callerJid = call == null ? "" : call.getCaller();
            String calleeJid = call != null ? call.getCallee() : "";
            String sid = lastCallSid;
            boolean waiting = waitMode;
            Map<String, String> params = EventTracker.newParams();
            params.put("target_jid", targetJid);
            params.put("user_jid", SessionManager.getCurrentJid());
            params.put("result", "noface");
            params.put("caller_jid", callerJid);
            params.put("callee_jid", calleeJid);
            params.put("video_type", "videochat");
            params.put("waiting_video", String.valueOf(waiting));
            params.put("sid", sid);
            params.put("frame_all", String.valueOf(0));
            params.put("frame_detection", String.valueOf(0));
            params.put("frame_face", String.valueOf(0));
            params.put("frame_noFace", String.valueOf(0));
            EventTracker.sendEvent("event_videochat_face_distinguish_result", params);
        } else {
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
            getVideoHistoryInfo().setVideoType(3);
        }
        // The end time is set on both paths just before the entry is saved.
        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        VideoHistoryManager.INSTANCE.saveHistory(getVideoHistoryInfo());
    }

    @Override
    public final void onTimeChanged(long time) {

    }

    @Override
    public final boolean isBlurEnabled() {
        return blurStatus;
    }

    @Override
    public final int getBottomOffset() {
        return 8;
    }

    @Override
    public final void onStatusChanged(int status) {

    }

    @Override
    public final void onSeekChanged(long seek, boolean enabled) {

    }

    @Override
    public final int getPanelVisibility() {
        return View.GONE;
    }

    @Override
    public final void onUserProfileReady(UserProfile profile) {
        super.onUserProfileReady(profile);
        // An empty or missing country leaves any earlier value in place.
        if (profile != null && !TextUtils.isEmpty(profile.getDeviceCountry())) {
            deviceCountryHolder.value = profile.getDeviceCountry();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public final void reportEntry() {
        // With no country yet, the gift dependency is requested in the background and handled on
        // the main thread, tied to the fragment lifecycle; with a country the entry opens at once.
        if (TextUtils.isEmpty(deviceCountryHolder.value)) {
            Observable<VCProto.UserGiftDependencyResponse> stream = ApiProvider.requestGiftDependency(contactId).compose(bindToLifecycle())
                    .subscribeOn(SchedulerHolder.BACKGROUND).observeOn(AndroidSchedulers.mainThread());
            stream.subscribe(new DispatchCallback(this, 12), new MultiActionCallback(this, 15), Functions.EMPTY_ACTION);
        } else {
            startConnect();
        }
    }

    @Override
    public final void onReportEntry() {
        // The gift key is the peer's device country; it stays as it was while that is unknown.
        if (!TextUtils.isEmpty(deviceCountryHolder.value)) {
            sessionId = deviceCountryHolder.value;
        }
        GiftListResultCallback giftListResultCallback = new GiftListResultCallback(this);
        String key = sessionId;
        // A single empty string is mapped through a loader built with the key, so the list is
        // fetched for the sessionId held at this moment; later changes to sessionId do not affect
        // this request.
        Observable<String> source = Observable.just("");
        PropCategoryKeyLoader keyLoader = new PropCategoryKeyLoader(key);
        RequestHelper.sendRequest(new MappedStream<>(source, keyLoader), new ListCallbackConsumer(giftListResultCallback), new FallbackListOnErrorConsumer(giftListResultCallback));
    }

    @Override
    public final void onCallEstablishedUi() {
        super.onCallEstablishedUi();
        // Marks the call connected, which switches finishCall and onCallEnded to their connected
        // paths.
        isCallEstablished = true;
        AnchorStatusManager.getInstance().setStatus(Presence.busy);
    }

    @Override
    public final void onCallEnded(String reason) {
        // Only a call that never connected is reported as a failed connect, with the time waited
        // since the page was shown.
        if (!isCallEstablished) {
            String targetJid = contactId;
            long waitTime = GiftHelper.elapsedSince(mShowedAtMs);
            String source = this.source;
            String callSource = GiftHelper.getCallSourceOrDefault(call);
            Map<String, String> params = EventTracker.newParams();
            params.put("target_jid", targetJid);
            params.put("source", source);
            params.put("reason", reason);
            params.put("wait_time_millis", String.valueOf(waitTime));
            params.put("call_source", callSource);
            EventTracker.sendEvent("event_star_connect_failed", params);
        }
        if (GiftHelper.isActivityAlive(getActivity())) {
            // The server timeout and the local 15-tick timeout both get the time-out toast; every
            // other reason gets the generic one.
            if (TextUtils.equals(reason, "timeout") || TextUtils.equals(reason, "local_timeout")) {
                LBEToast.make(getActivity(), R.string.video_end_tips_time_out, 0).show();
            } else {
                LBEToast.make(getActivity(), R.string.video_call_end_tips, 0).show();
            }
        }
        super.onCallEnded(reason);
    }

    @Override
    public final String getRejectMessage() {
        return SessionManager.getCurrentJid();
    }

    @Override
    public final LiveVideoPresenter createPresenter() {
        return new VideoUnlockPresenter(getActivity(), this);
    }

    @Override
    public final int getCallMode() {
        return 2;
    }

    @Override
    public final void setChangeListener(ChatMessage chatMessage) {
        // Drafts are ignored entirely; a status message from the same source calls
        // moveWidgetIfDocked and stops any running gift countdown.
        if (!(chatMessage instanceof MessageDraft)) {
            super.setChangeListener(chatMessage);
            if (chatMessage instanceof UserStatusMessage) {
                UserStatusMessage msg = (UserStatusMessage) chatMessage;
                if (isSameSource(msg.userId)) {
                    moveWidgetIfDocked(null);
                    resetCountDown();
                }
            }
        }
    }

    @Override
    public final int getGiftGuideTextRes() {
        return R.string.guide_demand_click;
    }

    @Override
    public final boolean onBackPressed() {
        return GiftHelper.hideViews(false, null, new AbsWidgetView[]{binding.bottomPanel, binding.chatPanel, binding.propPanel, binding.giftWidget});
    }

    @Override
    public final void onItemClick(Object data) {
        // A pick from the gift widget also dismisses the chat entry when that entry is a
        // CancelableCallback; the registry is checked for null first.
        selectProp((VCProto.VPBProp) data);
        ActivityResponseHandler registry = EntryGate.responseHandler;
        if (registry != null) {
            Object item = registry.getEntry(EntryType.ENTRY_TYPE_CHAT);
            if (item instanceof CancelableCallback) {
                ((CancelableCallback) EntryGate.responseHandler.getEntry(EntryType.ENTRY_TYPE_CHAT)).onDismiss();
            }
        }
    }

    @Override
    public final StateProvider createEntryConfig() {
        // Gives the entry the same gift-select callback that startConnect passes.
        return new VideoChatCallFragment$GiftSelectCallback(this);
    }

    public final void selectProp(VCProto.VPBProp prop) {
        // Needs a non-null prop and a presenter with a chat context. The prop is rendered twice,
        // both times keyed by sessionId: with true for the price label and with false for the chat
        // message text.
        binding.priceText.setText(GiftHelper.getGiftDemandText(prop, true, sessionId));
        callSourceTag = prop.id;
        LiveVideoPresenter livePresenter = presenter;
        String demandKey = sessionId;
        ChatComponents.getInstance().getContactHelper()
                .sendDemandGiftMessage(livePresenter.chatContext.getThread(), prop.id, prop.gemsPrice, GiftHelper.getGiftDemandText(prop, false, demandKey),
                        AppUtils.isPropMatchingId(prop, demandKey)).subscribe(livePresenter.new ChatMessageObserver());
        dismissWidgetWithText(PropResourceCache.getIconPath(prop));
        // Disposes any earlier countdown first. intervalRange(0, 10, 0, 1 s) emits 0 to 9, the
        // first at once and then one each second, so the widget shows 9 down to 0 and onComplete
        // resets it after about nine seconds.
        UIHelper.dispose(countDownSubscriber);
        TimeUnit unit = TimeUnit.SECONDS;
        Observable<Long> countDown = Observable.intervalRange(0L, 10L, 0L, 1L, unit).subscribeOn(SchedulerHolder.BACKGROUND).observeOn(AndroidSchedulers.mainThread());
        CountDownSubscriber subscriber = new CountDownSubscriber(this);
        countDown.subscribe(subscriber);
        countDownSubscriber = subscriber;
        binding.giftWidget.hideView();
        EventTracker.reportStarChooseGift(prop.id, prop.gemsPrice, prop.title, SessionManager.getCurrentJid(),
                contactId, "video_chat");
    }

    @Override
    public final void onFaceIgnore(String requestId) {

    }

    @Override
    public final void onFaceDetect(String requestId, boolean detected) {

    }

    @Override
    public final void onCallBlur(String sessionId, boolean state) {
        // The flag change and the redraw both run on the main thread because the redraw touches
        // views.
        GiftHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callBlurred = state;
                showRemoteVideo(isWidgetExpanded);
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Whichever of this and answerCall runs first cancels the vibration and clears the field;
        // the other then skips it.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public final void onCallFinished() {
        super.onCallFinished();
    }

    @Override
    public final void onDestroyView() {
        // Stops the ring timer and the gift countdown before the view goes, since both call back
        // into this fragment.
        stopTicking();
        resetCountDown();
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ArgbEvaluator evaluator = ViewAnimUtils.ARGB_EVALUATOR;
        // Presence is set to idle here as well as in finishCall, so destroying the fragment leaves
        // it idle either way.
        AnchorStatusManager.getInstance().setStatus(Presence.idle);
        resetCountDown();
    }

    @Override
    public final void showRemoteVideo(boolean widgetExpanded) {
        // Falls back to the normal video when neither blur flag is set or the activity is gone.
        if ( !(callBlurred || blurStatus) || !GiftHelper.isActivityAlive(getActivity())) {
            super.showRemoteVideo(widgetExpanded);
            return;
        }
        // While blurred, the video view is replaced by the blurred avatar
        final ViewGroup container = widgetExpanded ? binding.remoteContainer : binding.localContainer;
        VideoCallManager.INSTANCE.detachSecondaryView();
        final ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageLoader.loadBlurredBitmap(getActivity(), GiftHelper.getCurrentAnchorAvatarUrl(), new SimpleTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                GiftHelper.fadeInBitmap(imageView, bitmap, bitmap);
                stopRippleEffect();
            }
        });
        // The empty ImageView is added at once and filled when the blurred avatar arrives; the
        // ripple effect stops only at that point.
        container.addView(imageView);

    }

    public final void resetCountDown() {
        // Called when the countdown completes, on a same-source status message, and when the view
        // or the fragment is destroyed; the widget always ends up showing zero.
        UIHelper.dispose(countDownSubscriber);
        binding.giftWidget.setCountDown(0L);
    }

    public final void answerCall() {
        // Stops the ring timer before accepting, so a later tick cannot time out an answered call.
        // The accept is sent only when a call object exists; the renderer, the report and the ring
        // stop always run.
        stopTicking();
        if (call != null) {
            XMPPCallManager.shared().sendCallAccept(call.getSid());
        }
        initVideoRenderer();
        String targetJid = contactId;
        long waitTime = GiftHelper.elapsedSince(mShowedAtMs);
        String source = GiftHelper.getSourceFromBundle(getArguments());
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        Map<String, String> params = EventTracker.newParams();
        params.put("target_jid", targetJid);
        params.put("wait_time_millis", String.valueOf(waitTime));
        params.put("call_source", callSource);
        params.put("source", source);
        EventTracker.sendEvent("event_star_connect_click_answer", params);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator = null;
        }
        GiftHelper.stopRingtone();
    }

    @Override
    public void onClick(View view) {
        // Both action views answer the call, and every click, these included, still reaches the
        // parent handler.
        switch (view.getId()) {
            case R.id.iv_action:
            case R.id.tv_action:
                answerCall();
                break;
        }
        super.onClick(view);
    }

    public void onTick(int tickCount) {
        // Only the exact value 15 acts, about 15 seconds after setupBeautyPanel. The call is
        // cancelled or rejected with timeout15 and ended locally as local_timeout, which picks the
        // time-out toast.
        if (tickCount == 15) {
            cancelOrRejectCall("timeout15");
            onCallEnded("local_timeout");
        }
    }

    public void stopTicking() {
        if (tickHandler != null) {
            // Removes only the pending message; the handler and its count stay as they are.
            tickHandler.removeMessages(0);
        }
    }

    public void applyVipStatus(VCProto.AccountServiceResponse response) {
        boolean isVip = false;
        // Only a reply with status 1 whose first account entry is a VIP user shows the badges; any
        // other reply, including null, leaves them unchanged, since nothing here hides them.
        if (response != null && response.status == 1 && response.accountInfo != null && response.accountInfo.length > 0) {
            VCProto.AccountInfo info = response.accountInfo[0];
            if (info != null && info.userAccount != null && info.userAccount.isVip) {
                isVip = true;
            }
        }
        if (isVip) {
            ViewAnimUtils.fadeVisibility(binding.vipBadge, true);
            ViewAnimUtils.fadeVisibility(binding.vipTag, true);
        }
    }

    // Posts a tick every second and hands the running count to the fragment
    public static final class TickHandler extends Handler {

        /**
         * Number of ticks delivered since the handler was created.
         */
        public int tickCount = 0;
        /**
         * Held weakly so the handler does not keep the fragment reachable.
         */
        public WeakReference<VideoChatCallFragment> fragmentRef;

        public TickHandler(VideoChatCallFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Reschedules before checking the fragment, so ticks keep being posted until
            // stopTicking removes them; only the count and the callback depend on the fragment
            // still being reachable.
            sendEmptyMessageDelayed(0, 1000);
            if (fragmentRef.get() != null) {
                tickCount++;
                fragmentRef.get().onTick(tickCount);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears the notifications for this contact when the call page becomes visible.
        NotificationHelper.getInstance().cancelNotifications(contactId);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.topBar.setVisibility(View.GONE);
        binding.giftWidget.setOnItemClickListener(this);
        binding.giftWidget.setGiftHint(R.string.guide_demand_gift);
        // Asks the account service about the contact; AccountServiceConsumer hands the reply to
        // applyVipStatus, and errors go to ThrowableConsumer.
        RequestHelper.sendRequest(ApiProvider.requestAccountService(RequestParams.create()
                        .put("targetJid", new String[]{contactId}).put("action", Integer.valueOf(AppConstants.SORT_ASC))),
                new AccountServiceConsumer(this), new ThrowableConsumer());
        String targetJid = contactId;
        String source = GiftHelper.getSourceFromBundle(getArguments());
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        Map<String, String> params = EventTracker.newParams();
        params.put("target_jid", targetJid);
        params.put("source", source);
        params.put("call_source", callSource);
        EventTracker.sendEvent("event_star_connect_page", params);
        GiftHelper.playRingtone();
        if (vibrator == null) {
            vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            // The pattern waits 1000 ms and then vibrates 1000 ms; repeat index 0 loops it until
            // answerCall or onStop cancels it.
            vibrator.vibrate(new long[]{1000, 1000}, 0);
        }
    }
}
