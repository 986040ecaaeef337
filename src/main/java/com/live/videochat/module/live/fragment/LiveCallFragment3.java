/*
 * Base fragment for a one-to-one video call. It starts the call from the app-wide call state: it
 * places an outgoing P2P call, takes over a ringing incoming call, or only prepares renderers for
 * matching. As the call listener, it logs each event for analytics and hands UI work to subclasses
 * through abstract hooks posted on a main-looper handler. When ICE servers arrive it builds the
 * peer client and connects signaling; a publish request posts CameraStreamStarter. The connection
 * manager and remote renderer live in the VideoCallManager singleton, so initVideoRenderer must
 * run before ICE or publish callbacks use them, and releaseCall tears that shared state down.
 */
package com.live.videochat.module.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.util3.ChatUtils;
import app.config.AppConfig;
import functions.ResultConsumer;
import params.EventParams;
import app.session.ChatPeerClient;
import app.session.UidResponseHandler;
import app.session.InitFactoryTask;
import app.session.PeerConnectionHolder;
import app.session.StartSessionTask;
import com.live.videochat.utility.PermissionHelper;
import chat.model.Presence;
import io.reactivex.Completable;
import io.reactivex.Observable;
import androidx.lifecycle.MutableLiveData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import app.live.call.callback.CallState;
import app.rx.operators.MappedStream;
import request.RequestHelper;
import app.call.CallManager;
import rtc.ConnectResultHandler;
import app.chat.data.ServiceConfig;
import app.account.SessionManager;
import app.signaling.SignalingClient;
import app.format.GiftHelper;
import app.format.TextureFrameRenderer;
import app.format.VideoCallManager;

import org.webrtc.EglBase;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public abstract class LiveCallFragment3 extends BaseFragment implements ICallListener, Handler.Callback {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Only read to build anchor_status when the call connects.
     */
    public Presence anchor = null;
    /**
     * App-wide call state; its value when startCallByMode runs chooses outgoing, incoming or
     * matching setup.
     */
    public MutableLiveData<CallState> modeLiveData = App.instance.connectionState;
    /**
     * Reported as vip_chat_mode when the call ends.
     */
    public volatile boolean isVipChat = false;
    /**
     * Together with isCancelling, decides which signal cancelOrRejectCall sends. With no network
     * at creation, either flag closes the activity at once.
     */
    public boolean isRejecting;
    public boolean isCancelling;
    public User user;
    public UserProfile userProfile;
    /**
     * Turned into real_connecting_time seconds on connect and on end.
     */
    public long connectingStartTime;
    public long vipChatStartTime;
    public long establishTime;
    /**
     * The call this fragment follows, set when a call starts or on an ICE update and cleared by
     * releaseCall. Teardown on error or end runs only for callbacks whose sid matches it.
     */
    public Call call;
    public String contactId;

    public boolean isReconnecting = false;
    public Handler handler;
    public HashSet pendingSet = new HashSet<>();
    /**
     * Cleared each time startCallByMode runs.
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Index 0 is the receive bitrate and index 1 the send bitrate, both reported when the call
     * ends.
     */
    public final long[] bitrates = new long[2];
    public AtomicBoolean isFinished = new AtomicBoolean(false);
    public String initialStatus = "initialize";
    public String eventType;
    public String sourceType;
    public String source;
    /**
     * End-of-call details gathered across callbacks: error reason and detail, plus what
     * reportCallDetails and cancelOrRejectCall write. Later writes replace earlier values for the
     * same key.
     */
    public ConcurrentHashMap eventParams = new ConcurrentHashMap<>();
    public long lastTime;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must exist before any listener callback, since those post UI work onto it; handleMessage
        // handles nothing, so only posted runnables run here.
        handler = new Handler(Looper.getMainLooper(), this);

        // When a cancel or reject is already flagged and there is no network, a toast is shown and
        // the activity closes without starting the call.
        if ((isCancelling || isRejecting) && !DeviceUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            finishActivity();
            return;
        }

        startCallByMode();
    }

    /**
     * Logs the publish outcome as event_publish_result. Caller, callee and call type stay null
     * when the sid matches no known call, while video_type always comes from this fragment's own
     * call.
     */
    @Override
    public final void onPublishResult(String sid, boolean success, String error) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = null, callee = null, callType = null;

        if (call != null) {
            caller = call.getCaller();
            callee = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }

        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String sourceType = this.call.getSourceType();
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("caller_jid", caller);
        ((EventParams) params).put("callee_jid", callee);
        ((EventParams) params).put("call_type", callType);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("result", String.valueOf(success));
        ((EventParams) params).put("error_detail", error);
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_publish_result", params);
    }

    @Override
    public final void onCallToPublish(String sid) {
        // The sid is not checked; CameraStreamStarter publishes into whatever session the shared
        // connection manager holds.
        handler.post(new CameraStreamStarter());
    }

    @Override
    public final void onFaceRecognition(String sid, boolean success) {
        // लागू नहीं
    }

    /**
     * Only logs event_stream_add, with the same null rules as the publish result.
     */
    @Override
    public final void onStreamAdded(String sid) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = null, callee = null, callType = null;

        if (call != null) {
            caller = call.getCaller();
            callee = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }

        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String sourceType = this.call.getSourceType();
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("caller_jid", caller);
        ((EventParams) params).put("callee_jid", callee);
        ((EventParams) params).put("call_type", callType);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_stream_add", params);
    }

    @Override
    public final void onCallError(String sid, String reason, String errorDetail, long flag) {
        // callSid is not used below; the logged call_sid is the callback's sid.
        String callSid = this.call != null ? this.call.getSid() : null;
        // Null reason or detail is stored as an empty string so eventParams holds no null values.
        eventParams.put("error_reason", Objects.toString(reason, ""));
        eventParams.put("error_detail", Objects.toString(errorDetail, ""));

        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String source = this.source;
        String videoType = this.call != null ? this.call.getSourceType() : "";
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("error_reason", reason);
        ((EventParams) params).put("error_detail", errorDetail);
        ((EventParams) params).put("connect_time", String.valueOf(flag));
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("source", source);
        ((EventParams) params).put("video_type", videoType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_call_error", params);

        // A null reason skips both checks and goes straight to the sid match below.
        if (reason != null) {
            // A subclass can return true here to skip all cleanup for a non-null reason; the error
            // event has already been logged.
            if (shouldIgnoreError()) {
                return;
            }
            // These three reasons come from this side's own terminate, reject or cancel, so the
            // call is only released, without onCallEnded.
            if (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel")) {
                handler.post(this::releaseCall);
                return;
            }
        }

        // Other errors end the call only when the sid matches the current call. reportCallDetails
        // runs before onCallEnded so the details exist first; releaseCall then detaches the
        // listener and clears call.
        if (call != null && TextUtils.equals(sid, call.getSid())) {
            handler.post(() -> {
                reportCallDetails();
                onCallEnded(reason);
                releaseCall();
            });
        }
    }

    public boolean shouldIgnoreError() {
        return false;
    }

    public abstract void onCallFinished();

    /**
     * Records when the call was established, clears isReconnecting and logs
     * event_video_connect_success with effect, permission and timing details. It then acknowledges
     * the RTC connect and posts onCallEstablishedUi to the main looper.
     */
    @Override
    public final void onCallEstablished(String sid, long timeMs) {
        establishTime = System.currentTimeMillis();
        isReconnecting = false;

        String stickerPath = AppConfig.getInstance().getStringOrDefault("selected_sticker_path");
        // hasSticker and hasFilter are true only for a non-empty saved path; for example an empty
        // filter path gives has_filter "false".
        boolean hasSticker = !TextUtils.isEmpty(stickerPath);
        String filterPath = AppConfig.getInstance().getStringOrDefault("selected_filter_path");
        boolean hasFilter = !TextUtils.isEmpty(filterPath);

        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());

        long realWaitingTime = GiftHelper.elapsedSeconds(connectingStartTime);
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String anchorStatus = EventTracker.toStatusString(anchor);
        String rootId = getRoot();
        String sourceType = call != null ? call.getSourceType() : "";
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("caller_jid", caller);
        ((EventParams) params).put("callee_jid", callee);
        ((EventParams) params).put("call_type", callType);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("connect_time", String.valueOf(timeMs));
        ((EventParams) params).put("has_sticker", String.valueOf(hasSticker));
        ((EventParams) params).put("has_filter", String.valueOf(hasFilter));
        ((EventParams) params).put("source", this.source);
        ((EventParams) params).put("type", this.eventType);
        ((EventParams) params).put("has_permission_camera", String.valueOf(PermissionHelper.checkPermission(App.instance, "android.permission.CAMERA")));
        ((EventParams) params).put("has_permission_record", String.valueOf(PermissionHelper.checkPermission(App.instance, "android.permission.RECORD_AUDIO")));
        ((EventParams) params).put("blur_status", String.valueOf(AppConfig.getInstance().getBooleanOrDefault("blur_switcher")));
        ((EventParams) params).put("real_connecting_time", String.valueOf(realWaitingTime));
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("anchor_status", anchorStatus);
        ((EventParams) params).put("root", rootId);
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_video_connect_success", params);

        // The acknowledgement uses the held call's sid, not the callback's sid.
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                onCallEstablishedUi();
            }
        });
    }

    public abstract void onCallEstablishedUi();

    /**
     * Builds the WebRTC side of the call once ICE servers are known, after logging
     * event_rtc_get_ice.
     */
    @Override
    public void onUpdateIce(String sid) {
        // With no call held yet, a non-empty sid is used to adopt the matching call from the XMPP
        // manager.
        if (call == null && !TextUtils.isEmpty(sid)) {
            call = XMPPCallManager.shared().getCallById(sid);
        }

        // ICE updates for any other call, or for an unknown sid, are dropped here.
        if (call == null || !TextUtils.equals(sid, call.getSid())) {
            return;
        }

        String caller = call.getCaller();
        String callee = call.getCallee();
        String callType = String.valueOf(call.getCallType());
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String sourceType = call.getSourceType();
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("caller_jid", caller);
        ((EventParams) params).put("callee_jid", callee);
        ((EventParams) params).put("call_type", callType);
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_rtc_get_ice", params);

        // The held reference is replaced with the manager's current object for this sid.
        this.call = XMPPCallManager.shared().getCallById(sid);
        String role = Objects.toString(this.call.getCallRole());

        // Connection setup is skipped once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            handler.post(new DeferredRunnable(this));

            // Hand the call's signaling channel and ICE servers to the RTC connection and connect the peer client
            VideoCallManager videoCallManager = VideoCallManager.INSTANCE;
            Call currentCall = this.call;
            CallManager callManager = videoCallManager.connectionManager;
            // Needs the connection manager created by initVideoRenderer; without it, the ICE
            // servers are not used.
            if (callManager != null && currentCall != null) {
                callManager.reset();
                videoCallManager.connectionManager.signaling = currentCall.getXmppChannel();
                // The shared holder's list is cleared first, so servers from an earlier call are
                // not kept. For example, two servers on the call give exactly two
                // PeerConnection.IceServer entries, each with its url, user and password.
                PeerConnectionHolder.instance.tracks.clear();
                for (Call.IceServer server : currentCall.getIceServers()) {
                    PeerConnection.IceServer iceServer = new PeerConnection.IceServer(server.url, server.user,
                            server.password);
                    PeerConnectionHolder.instance.tracks.add(iceServer);
                }
                // The call gets the manager as its RTC service.
                currentCall.setRtcService(videoCallManager.connectionManager);

                CallManager manager = videoCallManager.connectionManager;
                String currentUserEntityID = ChatUtils.getAuth().getCurrentUserEntityID();
                SignalingClient channel = manager.signaling;
                // A peer client is made only when there is a channel, a signed-in user id and no
                // existing session, so an ICE update that finds a session still set creates
                // nothing new.
                if (channel != null && currentUserEntityID != null && manager.session == null) {
                    ChatPeerClient client = new ChatPeerClient(manager.statsObserver, channel);
                    manager.session = client;
                    // the peer's video goes through the manager's proxy to its remote renderer (onStreamAdded sets the target)
                    client.remoteProxyRenderer = manager.remoteRenderHolder;
                    Context context = manager.context;
                    // Init and setup are queued on the client's executor in this order, before the
                    // listener is added and the channel connects
                    client.executor.execute(new InitFactoryTask(client, context));
                    client.executor.execute(new StartSessionTask(client));
                    client.listeners.add(manager.peerObserver);

                    // The channel's connect result passes through UidResponseHandler to a
                    // ConnectResultHandler bound to the manager.
                    ConnectResultHandler resultHandler = new ConnectResultHandler(manager);
                    SignalingClient sessionChannel = client.signalingChannel;
                    if (sessionChannel != null) {
                        sessionChannel.connect(currentUserEntityID, new UidResponseHandler(client, resultHandler));
                    }
                }
            }
        }
    }

    /**
     * Logs event_end_video and tears down the UI for calls ended by the other side or the network.
     * connectTime is sent as chat_time and duration as connect_time, and bitrates come from the
     * bitrates array.
     */
    @Override
    public void onCallTerminate(String sid, long connectTime, String reason, String errorDetail, long duration) {
        // Null values are stored as empty strings, as in onCallError.
        eventParams.put("error_reason", Objects.toString(reason, ""));
        eventParams.put("error_detail", Objects.toString(errorDetail, ""));

        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());
        long realWaitingTime = GiftHelper.elapsedSeconds(connectingStartTime);
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        boolean isVipChat = this.isVipChat;
        long vipChatTime = GiftHelper.elapsedSeconds(vipChatStartTime);
        long bitrate_receive = bitrates[0];
        long bitrate_send = bitrates[1];
        String sourceType = call != null ? call.getSourceType() : "";
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("caller_jid", caller);
        ((EventParams) params).put("callee_jid", callee);
        ((EventParams) params).put("call_type", callType);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("chat_time", String.valueOf(connectTime));
        ((EventParams) params).put("error_reason", reason);
        ((EventParams) params).put("error_detail", errorDetail);
        ((EventParams) params).put("connect_time", String.valueOf(duration));
        ((EventParams) params).put("real_connecting_time", String.valueOf(realWaitingTime));
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("vip_chat_mode", String.valueOf(isVipChat));
        ((EventParams) params).put("vip_chat_time", String.valueOf(vipChatTime));
        ((EventParams) params).put("bitrate_receive", String.valueOf(bitrate_receive));
        ((EventParams) params).put("bitrate_send", String.valueOf(bitrate_send));
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_end_video", params);

        // For this side's own terminate, reject or cancel, it returns with no cleanup here, unlike
        // onCallError, which still releases.
        if (reason != null) {
            if (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel")) {
                return;
            }
        }

        // Any other ending of the current call reports details, notifies the subclass and releases
        // the call on the main looper.
        if (this.call != null && TextUtils.equals(this.call.getSid(), sid)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reportCallDetails();
                    onCallEnded(reason);
                    releaseCall();
                }
            });
        }
    }

    public abstract void onCallEnded(String reason);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (UIHelper.isValidActivity(getActivity())) {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().setFlags(8192, 8192);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (GiftHelper.isActivityAlive(getActivity())) {
                getActivity().unregisterReceiver(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs each state transition as event_call_state_change with both state names.
     */
    @Override
    public final void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        String oldStateStr = oldState.toString();
        String newStateStr = newState.toString();
        String callSource = GiftHelper.getCallSourceOrDefault(call);
        String sourceType = call.getSourceType();
        boolean isUpgradeCall = isUpgradeCall();

        Map params = EventTracker.newEventParams();
        ((EventParams) params).put("call_sid", sid);
        ((EventParams) params).put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        ((EventParams) params).put("old_state", oldStateStr);
        ((EventParams) params).put("new_state", newStateStr);
        ((EventParams) params).put("call_source", callSource);
        ((EventParams) params).put("video_type", sourceType);
        ((EventParams) params).put("is_upgrade", String.valueOf(isUpgradeCall));

        EventTracker.sendEvent("event_call_state_change", params);
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }

    /**
     * The activity intent's root extra, or null when detached; it is sent as root on connect and
     * passed into new outgoing calls.
     */
    public final String getRoot() {
        if (getActivity() != null) {
            return getActivity().getIntent().getStringExtra("root");
        }
        return null;
    }

    public abstract void onUserProfileReady(UserProfile profile);

    /**
     * Every path except an empty jid ends in onUserProfileReady.
     */
    public final void loadUserProfile(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return;
        }

        // A profile passed in the arguments under EXTRA_USER wins even if its user differs from
        // jid; jid is only used on the load path.
        userProfile = getArguments().getParcelable("EXTRA_USER");

        if (userProfile != null) {
            onUserProfileReady(userProfile);
        } else {
            Observable<String> jidSource = Observable.just(jid);
            JidUserLoader loader = new JidUserLoader();
            // Loads the user through JidUserLoader, keeps the raw user and its converted profile,
            // then calls the hook. The subscription is bound to DESTROY, so it ends when the
            // fragment is destroyed.
            RequestHelper.subscribe(new MappedStream<>(jidSource, loader), bindUntilDestroy(), new ResultConsumer() {
                @Override
                public void accept(Object value) throws Exception {
                    user = (User) value;
                    userProfile = UserProfile.convert(user);
                    onUserProfileReady(userProfile);
                }
            });
        }
    }

    /**
     * Ties an Rx stream to this fragment's DESTROY event.
     */
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Hook run once an outgoing call is built and the renderers are ready; empty by default and
     * never called for LiveCallFragment2.
     */
    public void onP2PCallStarted() {
    }

    public final void startCallByMode() {
        started.set(false);

        // Outgoing call: EXTRA_ACCOUNT and EXTRA_CONTACT are required, and an empty value for
        // either closes the activity.
        if (modeLiveData.getValue() == CallState.CALL) {
            String toid = getArguments().getString("EXTRA_ACCOUNT");
            String contact = getArguments().getString("EXTRA_CONTACT");
            // source_type defaults to private_video.
            sourceType = getArguments().getString("source_type", "private_video");

            if (TextUtils.isEmpty(toid) || TextUtils.isEmpty(contact)) {
                finishActivity();
                return;
            }

            contactId = contact;

            // The profile is reloaded only when no user is held or the held user belongs to
            // another contact.
            if (user == null || !TextUtils.equals(user.getEntityID(), contactId)) {
                loadUserProfile(contact);
            }

            call = new Call(toid, contactId, Call.CallType.P2P, Call.CallStreams.VIDEO, getRoot(), sourceType);
            call.setCallListener(this);
            VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
            // enable_call_back is "false" when main info is missing.
            call.putTransmitParam("enable_call_back", String.valueOf(response != null && response.enableCallback));
            call.putTransmitParam("resource_name", ServiceConfig.instance.getResourceName());
            call.setCallRole(Call.CallRole.P2P_CALLER);
            // Swap and hunting flags come only from the concrete subclass type.
            call.setSwap(this instanceof LiveCallFragment2);
            call.setHunting(this instanceof HuntingFragment);

            String matchId = getArguments().getString("matchId");
            // matchId is attached only for match_flash calls that carry one.
            if (TextUtils.equals(sourceType, "match_flash") && !TextUtils.isEmpty(matchId)) {
                call.setMatchId(matchId);
            }

            // Renderers and the connection manager must be ready before ICE and publish callbacks
            // need them.
            initVideoRenderer();

            if (!(this instanceof LiveCallFragment2)) {
                onP2PCallStarted();
            }

        } else if (modeLiveData.getValue() == CallState.RING) {
            // Incoming call: callid must name a call the XMPP manager still knows; otherwise the
            // activity closes.
            String callid = getArguments().getString("callid");
            call = XMPPCallManager.shared().getCallById(callid);

            if (call == null) {
                finishActivity();
                return;
            }

            String state = Objects.toString(call.getCallState());
            contactId = call.getCaller();

            // An incoming call that is already over goes through onCallError. A CANCEL state
            // reports canceled, any other ended state reports timeout, and the connect time is 0.
            if (call.isCallEnded()) {
                onCallError(callid, call.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout", "", 0000);
            } else {
                // Otherwise this fragment becomes the listener and the caller's profile is loaded.
                call.setCallListener(this);
                String res = call.toString();
                loadUserProfile(call.getCaller());
            }
        } else if (modeLiveData.getValue() == CallState.MATCHING) {
            initVideoRenderer();
        }
    }

    /**
     * Tears down in order. It drops the manager from the singleton after teardown, detaches and
     * releases the remote view, then detaches this listener. A second call finds every field null
     * and does nothing.
     */
    public final void releaseCall() {
        VideoCallManager videoCallManager = VideoCallManager.INSTANCE;
        CallManager connectionManager = videoCallManager.connectionManager;
        if (connectionManager != null) {
            connectionManager.teardown();
            videoCallManager.connectionManager.firstFrameListener = null;
            videoCallManager.connectionManager = null;
        }

        View remoteView = videoCallManager.remoteRenderView;
        if (remoteView != null) {
            if (remoteView.getParent() != null) {
                ((ViewGroup) videoCallManager.remoteRenderView.getParent()).removeView(videoCallManager.remoteRenderView);
            }
            SurfaceViewRenderer renderer = videoCallManager.remoteRenderView;
            // The renderer is released inside a Completable subscribed through RequestHelper.
            RequestHelper.subscribe(Completable.fromAction(renderer::release));
            videoCallManager.remoteRenderView = null;
        }

        if (call != null) {
            call.setCallListener(null);
            // Details are captured before call is cleared.
            reportCallDetails();
        }

        call = null;
    }

    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Starts capture, then puts a fresh connection manager on the shared EGL base and its
     * first-frame callback into the singleton. It also builds the aspect-fit remote view with a
     * TextureFrameRenderer drawer.
     */
    public final void initVideoRenderer() {
        VideoCallManager videoCallManager = VideoCallManager.INSTANCE;
        videoCallManager.startCapture();

        CallManager callManager = new CallManager(App.instance, videoCallManager.eglBase);
        videoCallManager.connectionManager = callManager;
        callManager.firstFrameListener = videoCallManager.firstFrameCallback;
        callManager.reset();

        (videoCallManager.remoteRenderView = new SurfaceViewRenderer(App.instance))
                .setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        TextureFrameRenderer textureFrameRenderer = new TextureFrameRenderer();
        textureFrameRenderer.renderer.enabled = false;
        textureFrameRenderer.enabled = true;
        videoCallManager.remoteRenderView.setRtcDrawer(textureFrameRenderer);

        CallManager callManager2 = videoCallManager.connectionManager;
        SurfaceViewRenderer surfaceView = videoCallManager.remoteRenderView;

        // Init needs the manager's EGL base, and the manager receives the renderer events. If init
        // throws, the error is printed and the view is still assigned to the manager.
        if (surfaceView != null) {
            EglBase eglBase = callManager2.eglBase;
            if (eglBase != null) {
                try {
                    surfaceView.init(eglBase.getEglBaseContext(), callManager2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        callManager2.renderer = surfaceView;
    }

    /**
     * Copies callee, sid, current and previous state names and call time into eventParams; does
     * nothing without a call.
     */
    public final void reportCallDetails() {
        if (call == null) {
            return;
        }

        eventParams.put("target_jid", call.getCallee());
        eventParams.put("call_sid", call.getSid());
        eventParams.put("new_state", call.getCallState().name());
        eventParams.put("old_state", call.getOldState().name());
        eventParams.put("duration", String.valueOf(call.getCallTime()));
    }

    /**
     * When both flags are set, cancel wins, and when neither is set nothing is sent. The
     * self_cancel and self_reject values match the reasons onCallError and onCallTerminate treat
     * as self-caused.
     */
    public void cancelOrRejectCall(String reason) {
        if (call == null) {
            return;
        }

        if (isCancelling) {
            XMPPCallManager.shared().sendCallCancel(call.getSid());
            eventParams.put("error_reason", "self_cancel");
        } else if (isRejecting) {
            XMPPCallManager.shared().sendCallReject(call.getSid(), reason);
            eventParams.put("error_reason", "self_reject");
        }
    }

    /**
     * No-op without a live call; sendHuntingBlur2 follows the same rule.
     */
    public final void sendBlur2(boolean checked) {
        if (call == null || call.isCallEnded()) {
            return;
        }
        XMPPCallManager.shared().sendBlur(call.getSid(), checked);
    }

    public final void sendHuntingBlur2(boolean checked) {
        if (call == null || call.isCallEnded()) {
            return;
        }
        XMPPCallManager.shared().sendHuntingBlur(call.getSid(), checked);
    }

    /**
     * Reported as is_upgrade in every event; subclasses override it.
     */
    public boolean isUpgradeCall() {
        return false;
    }
}
