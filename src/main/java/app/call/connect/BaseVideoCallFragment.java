/*
 * Drives one video call from a fragment, around an XMPP call object that reports events back
 * through the call-listener callbacks. startCallFlow reads the shared call-state live data and
 * picks a path: build and configure an outgoing Call plus the remote renderer (CALL), adopt an
 * existing call by its sid (RING), or only prepare the renderer (MATCHING). Each listener callback
 * sends an analytics event with the call's details. Those that connect or end the call post UI
 * work to a main-looper handler, which must exist (onActivityCreated) before any callback fires.
 * onUpdateIce fills the shared VideoChatManager's CallManager with ICE servers and creates its
 * peer client, which onCallToPublish later uses to attach the local stream; releaseResources tears
 * that shared state down and detaches the listener.
 */
package app.call.connect;

import androidx.lifecycle.MutableLiveData;
import app.util3.ChatUtils;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import app.call.CallManager;
import app.session.ChatPeerClient;
import app.session.InitFactoryTask;
import app.session.NotifySuccessTask;
import app.session.PeerConnectionHolder;
import app.session.StartSessionTask;
import app.session.UidResponseHandler;
import app.signaling.SignalingClient;
import rtc.ConnectResultHandler;
import rtc.StreamCallback;
import app.config.AppConfig;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.videochat.core.module.call.LocalVideoDrawer;
import app.videochat.core.module.call.RemoteVideoDrawer;
import app.live.call.callback.VideoChatManager;
import app.util.DeviceUtils;
import app.chat.model.PresenceState;
import app.chat.data.ServiceConfig;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

/**
 * Subclasses supply the UI hooks (bindUserProfile, onCallReady, onCallFinished, onCallConnected)
 * and may override the boolean flags below to change how the call is built and how errors are
 * handled.
 */
public abstract class BaseVideoCallFragment extends RxFragment implements ICallListener, Handler.Callback  {
    public Call call;
    public User remoteUser;
    public PresenceState anchorStatus = null;     //主播当前状态
    /**
     * Refers to the application-wide live data, not a copy, so every fragment built on this class
     * reads the same state when startCallFlow chooses its branch.
     */
    public MutableLiveData<CallState> callMode = App.instance.connectionState;
    /**
     * Volatile because onCallTerminate reads it from the listener callback, which may run off the
     * main thread; it is reported as vip_chat_mode.
     */
    public volatile boolean vipChatMode = false;
    /**
     * Built in onActivityCreated on the main looper; stays null until then, and callbacks use it
     * to move work onto the main thread.
     */
    public Handler handler;
    /**
     * Set to true only in onCallEstablished.
     */
    public boolean hasConnected = false;
    public Set<io.reactivex.disposables.Disposable> pendingCallbacks = new HashSet<>();
    /**
     * Set back to false at the start of each startCallFlow.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public long connectTime;
    /**
     * Index 0 holds the receive bitrate and index 1 the send bitrate; onCallTerminate reports them
     * as bitrate_receive and bitrate_send.
     */
    public final long[] bitrates = new long[2];
    public AtomicBoolean released = new AtomicBoolean(false);
    public String lastAction = "initialize";
    /**
     * startCallFlow gives peerJid, contactJid and targetJid one shared value: the contact argument
     * for an outgoing call, or the caller for a ringing one.
     */
    public String peerJid ;
    public String contactJid;
    public String targetJid;
    /**
     * onCallTerminate reports the seconds elapsed since this as vip_chat_time.
     */
    public long vipStartTime ;
    /**
     * Seconds elapsed since this are reported as real_connecting_time on connect and on terminate.
     */
    public long ringStartTime ;
    /**
     * With incoming, this decides whether onActivityCreated checks the network first and whether
     * endCall sends a cancel or a reject; outgoing is checked first.
     */
    public boolean outgoing;
    public boolean incoming;
    /**
     * A ConcurrentHashMap rejects null values, so writers convert nulls to empty strings first; it
     * collects error reason, detail and the state recorded by reportCallState.
     */
    public Map<String, String> eventParams = new ConcurrentHashMap<>();
    public String type;
    public String source;
    /**
     * Read from the source_type argument with default private_video and passed into the Call; the
     * value match_flash also lets a matchId be attached.
     */
    public String sourceType;
    public long startTime ;
    /**
     * Taken from the EXTRA_USER argument when present, otherwise converted from the user loaded by
     * jid in loadPeer.
     */
    public UserProfile userProfile;

    public abstract void bindUserProfile(UserProfile userProfile);

    /**
     * Casts the host activity to LiveActivity, so the host must be that type; returns null when
     * the fragment is detached.
     */
    public String getRoot() {
        if(getActivity()!=null) {
            return ((LiveActivity)getActivity()).getRootName();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before startCallFlow runs, so any callback that the flow triggers can already
        // post to it.
        handler = new Handler(Looper.getMainLooper(), this);
        // Only calls marked outgoing or incoming are checked; without a network the user sees a
        // toast, the activity finishes, and startCallFlow is skipped.
        if (outgoing || incoming ) {
            //检查网络是否可用
            if(!DeviceUtils.isNetworkConnected(getActivity())){
                Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                finishActivity();
                return;
            }
        }
        startCallFlow();
    }

    public abstract void onCallReady() ;

    /**
     * Passed to call.setHunting when an outgoing call is built.
     */
    public boolean isHunting() { return false; }

    /**
     * When false, the CALL branch of startCallFlow builds the call and renderer but does not call
     * onCallStarted.
     */
    public boolean isAutoStart() {
        return true;
    }

    /**
     * When true, onCallError stops right after sending analytics for any non-null reason, so the
     * call is neither finished nor released there.
     */
    public boolean shouldIgnoreError(){
        return false;
    }

    /**
     * Only reported as is_upgrade in every analytics event.
     */
    public boolean isUpgrade(){
        return false;
    }

    /**
     * Passed to call.setSwap when an outgoing call is built.
     */
    public boolean shouldSwap() {
        return false;
    }

    @Override
    public void onCallError(String sid, String reason, String description, long chatTime) {
        if(call!=null) {
            String callSid = call.getSid();
        }
        // Objects.toString with an empty-string default keeps null out of the concurrent map,
        // which would otherwise throw.
        eventParams.put("error_reason", Objects.toString(reason, ""));
        eventParams.put("error_detail", Objects.toString(description, ""));

        String callSource = AppUtils.getCallSource(call);
        String source = this.source;
        String videoType = call!=null? call.getSourceType():"";
        boolean isUpgrade = isUpgrade();

        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", sid);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("error_reason", reason);
        params.put("error_detail", description);
        params.put("connect_time", String.valueOf(chatTime));
        params.put("call_source", callSource);
        params.put("source", source);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_call_error", params);

        // Order matters: the ignore flag wins over everything, then the self-initiated reasons
        // send_terminate, self_reject and self_cancel only release resources, skipping
        // onCallFinished. A null reason skips both checks and goes on to the sid match.
        if(reason != null) {
            if(shouldIgnoreError()){
                return;
            } else if (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel")) {//直接退出
                handler.post(this::releaseResources);
                return;
            }
        }

        // Errors for a different sid are ignored. Inside the posted task reportCallState runs
        // first and onCallFinished still sees the call, because releaseResources is what sets call
        // to null.
        if (call != null && TextUtils.equals(sid, call.getSid())) {
            handler.post(() -> {
                reportCallState();
                onCallFinished(reason);
                releaseResources();
            });
        }
    }

    public abstract void onCallFinished(String reason);

    /**
     * Records the current call's callee, sid, new and old state names and call time into
     * eventParams; does nothing when there is no call.
     */
    public final void reportCallState() {
        if (call == null) return;
        eventParams.put("target_jid", call.getCallee());
        eventParams.put("call_sid", call.getSid());
        eventParams.put("new_state", call.getCallState().name());
        eventParams.put("old_state", call.getOldState().name());
        eventParams.put("duration", String.valueOf(call.getCallTime()));
    }

    public void onCallStarted(){}

    @Override
    public void onFaceRecognition(String sid, boolean isSuccess) {

    }

    @Override
    public void onCallEstablished(String sid, long connectTime) {
        // The field gets the local wall-clock time, while the connect_time parameter below reports
        // the connectTime argument, which shadows the field inside this method.
        this.connectTime = System.currentTimeMillis();
        hasConnected = true;
        // Sticker and filter count as active when their preference path is non-empty.
        boolean hasSticker = !TextUtils.isEmpty(AppConfig.getInstance().getStringPref("selected_sticker_path"));
        boolean hasFilter = !TextUtils.isEmpty(AppConfig.getInstance().getStringPref("selected_filter_path"));

        // This local shadows the field; it is looked up by sid for reporting, while sendRtcConnect
        // below uses the field's call.
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call != null ? String.valueOf(call.getCallType()) : null;
        String source = this.source;
        String sourceType = this.type;
        long ringInterval = AppUtils.getElapsedSeconds(ringStartTime);
        String callSource = AppUtils.getCallSource(call);
        PresenceState anchorStatus = this.anchorStatus;
        String root = getRoot();
        String videoType = call!=null? call.getSourceType():"";
        boolean isUpgrade = isUpgrade();


        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", sid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("connect_time", String.valueOf(connectTime));
        params.put("has_sticker", String.valueOf(hasSticker));
        params.put("has_filter", String.valueOf(hasFilter));
        params.put("source", source);
        params.put("type", sourceType);

        // Permission state is checked against the application context and reported as true only
        // when PERMISSION_GRANTED.
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CAMERA);
        params.put("has_permission_camera", String.valueOf(cameraPermission == PackageManager.PERMISSION_GRANTED));

        int recordPermission = androidx.core.content.ContextCompat.checkSelfPermission(App.instance, Manifest.permission.RECORD_AUDIO);
        params.put("has_permission_record", String.valueOf(recordPermission == PackageManager.PERMISSION_GRANTED));
        params.put("blur_status", String.valueOf(AppConfig.getInstance().getBooleanPref("blur_switcher")));
        params.put("real_connecting_time", String.valueOf(ringInterval));
        params.put("call_source", callSource);
        params.put("anchor_status", app.analytics.events.AnalyticsLogger.anchorStatusToString(anchorStatus));
        params.put("root", root);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_video_connect_success", params);

        // The connect notice goes out before onCallConnected is posted, and only when the fragment
        // holds a call.
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
        }
        // Subclass UI work for the connected state runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onCallConnected();
            }
        });
    }

    public abstract void onCallConnected() ;

    @Override
    public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        // Only sends analytics; it changes no fragment state.
        String oldStateDesc = oldState.toString();
        String newStateDesc = newState.toString();
        String callSource = AppUtils.getCallSource(call);
        String videoType = call.getSourceType();
        boolean isUpgrade = isUpgrade();

        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", sid);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("old_state", oldStateDesc);
        params.put("new_state", newStateDesc);
        params.put("call_source", callSource);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_call_state_change", params);
    }

    @Override
    public void onCallTerminate(String sid, long time, String reason, String description, long chatTime) {
        eventParams.put("error_reason", Objects.toString(reason, ""));
        eventParams.put("error_detail", Objects.toString(description, ""));

        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call != null ? String.valueOf(call.getCallType()) : null;
        long ringInterval = AppUtils.getElapsedSeconds(ringStartTime);
        String callSource = AppUtils.getCallSource(call);
        // Values are copied into locals before the event map is built, so the event reflects one
        // snapshot.
        boolean vipChatMode = this.vipChatMode;
        long vipChatTime = AppUtils.getElapsedSeconds(vipStartTime);
        long receiveBitrate = bitrates[0];
        long sendBitrate = bitrates[1];
        String videoType = call!=null? call.getSourceType():"";
        boolean isUpgrade = isUpgrade();

        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", sid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("chat_time", String.valueOf(time));
        params.put("error_reason", reason);
        params.put("error_detail", description);
        params.put("connect_time", String.valueOf(chatTime));
        params.put("real_connecting_time", String.valueOf(ringInterval));
        params.put("call_source", callSource);
        params.put("vip_chat_mode", String.valueOf(vipChatMode));
        params.put("vip_chat_time", String.valueOf(vipChatTime));
        params.put("bitrate_receive", String.valueOf(receiveBitrate));
        params.put("bitrate_send", String.valueOf(sendBitrate));
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_end_video", params);

        // For self-initiated reasons the event is still sent, but the call is not finished or
        // released here.
        if (reason != null && (reason.equals("send_terminate") ||
                reason.equals("self_reject") || reason.equals("self_cancel"))) {
            return;
        }

        // Only the fragment's own call is finished, with the same order as in onCallError: report,
        // notify the subclass, then release.
        if (this.call != null && TextUtils.equals(this.call.getSid(), sid)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reportCallState();
                    onCallFinished(reason);
                    releaseResources();
                }
            });
        }
    }

    @Override
    public void onCallToPublish(String sid) {
        // Renderer and peer-connection work runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoChatManager manager = VideoChatManager.instance;
                Camera.CameraInfo[] cameraInfos = manager.cameraInfos;
                // Mirror unless the selected camera is a back camera
                boolean mirror = true;
                // Mirroring is turned off only when the index is inside the array and that camera
                // does not face front; for example with two cameras and index 1 facing back,
                // mirror is false, while index -1 or 2 keeps it true.
                if (cameraInfos != null) {
                    int index = manager.cameraIndex;
                    if (index >= 0 && index <= cameraInfos.length - 1
                            && cameraInfos[index].facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mirror = false;
                    }
                }
                // The same mirror flag goes to both the renderer and the drawer so the preview and
                // the drawn frames agree.
                SurfaceViewRenderer localRenderer = manager.localRenderer;
                if (localRenderer != null) {
                    localRenderer.setMirror(mirror);
                }
                LocalVideoDrawer localDrawer = manager.localDrawer;
                if (localDrawer != null) {
                    localDrawer.mirror = mirror;
                }
                CallManager callManager = VideoChatManager.instance.callManager;
                if (callManager != null) {
                    VideoCapturer capturer = VideoChatManager.videoCapturer;
                    // The session exists only after onUpdateIce created it, so before that nothing
                    // is published.
                    if (callManager.session != null) {
                        PeerConnectionHolder.instance.getLocalStream(capturer);
                        ChatPeerClient client = callManager.session;
                        StreamCallback publishListener = new StreamCallback(callManager);
                        // The local stream is stored on the client and added to its peer
                        // connection before the stream-type message names it.
                        MediaStream localStream = client.mediaStream = PeerConnectionHolder.instance.getLocalStream(null);
                        client.peerConnection.addStream(localStream);
                        MediaStream stream = client.mediaStream;
                        try {
                            // Sends
                            // {"type":"stream-type","data":{"streamId":label,"type":"camera","attributes":null}}
                            // to the client's peer; streamId is empty when there is no stream.
                            JSONObject data = new JSONObject();
                            data.put("streamId", stream != null ? stream.label() : "");
                            data.put("type", "camera");
                            data.put("attributes", JSONObject.NULL);
                            JSONObject message = new JSONObject();
                            message.put("type", "stream-type");
                            message.put("data", data);
                            client.signalingChannel.sendMessage(message.toString(), client.peerId, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The success notice is queued on the client's executor after the
                        // signaling message has been sent.
                        client.executor.execute(new NotifySuccessTask(publishListener));
                    }
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception here is printed and swallowed so destruction continues.
        try {
            if (AppUtils.isActivityAlive(getActivity())) {
                getActivity().unregisterReceiver(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPublishResult(String callSid, boolean result, String message) {
        // Analytics for the publish outcome; the result and the message are reported as result and
        // error_detail.
        Call call = XMPPCallManager.shared().getCallById(callSid);
        String caller = call != null ? call.getCaller() : null;
        String callee = call != null ? call.getCallee() : null;
        String callType = call != null ? String.valueOf(call.getCallType()) : null;
        String callSource = AppUtils.getCallSource(call);
        String videoType = this.call.getSourceType() ;
        boolean isUpgrade = isUpgrade();
        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("result", String.valueOf(result));
        params.put("error_detail", message);
        params.put("call_source", callSource);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_publish_result", params);
    }

    @Override
    public void onStreamAdded(String callSid) {
        // Analytics for a remote stream arriving; it changes no call state.
        Call call = XMPPCallManager.shared().getCallById(callSid);
        String caller = call != null ? call.getCaller() : null;
        String callee = call != null ? call.getCallee() : null;
        String callType = call != null ? String.valueOf(call.getCallType()) : null;
        String callSource = AppUtils.getCallSource(call);
        String videoType = this.call.getSourceType() ;
        boolean isUpgrade = isUpgrade();
        Map<String, String> params = EventTracker.createEventParams();
        params.put("call_sid", callSid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("call_source", callSource);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_stream_add", params);
    }

    @Override
    public void onUpdateIce(String sid) {
        // Adopts the call by sid when the fragment holds none yet, as when ICE arrives first.
        if (call == null && !TextUtils.isEmpty(sid)) {
            call = XMPPCallManager.shared().getCallById(sid);
        }
        // Updates for any other call are ignored.
        if (!(call != null && TextUtils.equals(sid, call.getSid()))) {
            return;
        }
        String caller = call.getCaller();
        String callee = call.getCallee();
        String callType = String.valueOf(call.getCallType());
        String callSource = AppUtils.getCallSource(call);
        String videoType = call.getSourceType();
        boolean isUpgrade = isUpgrade();
        Map<String, String> params = EventTracker.createEventParams();
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("call_sid", sid);
        params.put("call_source", callSource);
        params.put("current_time", DeviceUtils.formatUtcDateTime(System.currentTimeMillis()));
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        EventTracker.sendEvent("event_rtc_get_ice", params);
        call = XMPPCallManager.shared().getCallById(sid);
        String message = "on update ice == " + call.getCallRole();
        // The peer-connection setup runs only while the host activity is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            handler.post(new VideoRunnable(this));
            VideoChatManager manager = VideoChatManager.instance;
            Call currentCall = call;
            CallManager callManager = manager.callManager;
            if (callManager != null && currentCall != null) {
                // The CallManager is reset, then pointed at the call's XMPP channel as its
                // signaling.
                callManager.reset();
                manager.callManager.signaling = currentCall.getXmppChannel();
                // The ICE list is cleared first so servers from an earlier call are not reused;
                // each server becomes an IceServer from its url, user and password.
                PeerConnectionHolder.instance.tracks.clear();
                for (Call.IceServer server : currentCall.getIceServers()) {
                    PeerConnection.IceServer iceServer = new PeerConnection.IceServer(server.url, server.user,
                            server.password);
                    PeerConnectionHolder.instance.tracks.add(iceServer);
                }
                // The call is given the CallManager as its RTC service.
                currentCall.setRtcService(manager.callManager);
                CallManager rtcManager = manager.callManager;
                String currentUserEntityID = ChatUtils.getAuth().getCurrentUserEntityID();
                SignalingClient signalingClient = rtcManager.signaling;
                // Create the peer connection client once and connect it to signaling
                if (signalingClient != null && currentUserEntityID != null && rtcManager.session == null) {
                    ChatPeerClient client = new ChatPeerClient(rtcManager.statsObserver, signalingClient);
                    rtcManager.session = client;
                    // the peer's video goes through the manager's proxy to its remote renderer (onStreamAdded sets the target)
                    client.remoteProxyRenderer = rtcManager.remoteRenderHolder;
                    Context context = rtcManager.context;
                    // Factory init and session start are queued on the client's executor before
                    // the listener is added.
                    client.executor.execute(new InitFactoryTask(client, context));
                    client.executor.execute(new StartSessionTask(client));
                    client.listeners.add(rtcManager.peerObserver);
                    ConnectResultHandler connectListener = new ConnectResultHandler(rtcManager);
                    SignalingClient channel = client.signalingChannel;
                    // Signaling connects as the current user's entity id, and the result goes to
                    // ConnectResultHandler. Without a channel, no connect is attempted.
                    if (channel != null) {
                        channel.connect(currentUserEntityID, new UidResponseHandler(client, connectListener));
                    }
                }
            }
        }
    }

    /**
     * 结束activity界面
     */
    public void finishActivity() {
        // Does nothing when the fragment is detached or the activity is already finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 设置模糊
     */
    public void setBlur(boolean on) {
        // Blur is sent only for a call that exists and has not ended.
        if (call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(call.getSid(), on);
        }
    }

    public void initRenderer() {
        // The shared manager is reset before a fresh CallManager is built, so no renderer or
        // manager from a previous call remains.
        VideoChatManager.instance.reset();
        VideoChatManager manager = VideoChatManager.instance;
        CallManager callManager = new CallManager(App.instance, manager.callOptions);
        manager.callManager = callManager;
        callManager.firstFrameListener = manager.firstFrameListener;
        callManager.reset();
        (manager.remoteRenderer = new SurfaceViewRenderer(App.instance)).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        RemoteVideoDrawer drawer = new RemoteVideoDrawer();
        manager.remoteDrawer = drawer;
        // The remote drawer starts with its config disabled and is marked as the remote side.
        drawer.config.enabled = false;
        drawer.remote = true;
        manager.remoteRenderer.setRtcDrawer(drawer);
        CallManager rtcManager = manager.callManager;
        SurfaceViewRenderer renderer = manager.remoteRenderer;
        // The renderer is initialised only when the manager has an EGL base; a failure is printed
        // and the renderer is still handed to the manager.
        if (renderer != null) {
            EglBase eglBase = rtcManager.eglBase;
            if (eglBase != null) {
                try {
                    renderer.init(eglBase.getEglBaseContext(), rtcManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        rtcManager.renderer = renderer;
    }

    /**
     * 设置hunting模糊
     */
    public void setHuntingBlur(boolean on) {
        // Same guard as setBlur, but sends the hunting blur.
        if (call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendHuntingBlur(call.getSid(), on);
        }
    }

    public void loadPeer(String username) {
        // An empty username returns before anything is bound.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        // A profile passed in arguments is bound directly. Otherwise the user is loaded by jid
        // through an Observable bound to the fragment's lifecycle, and the result is stored and
        // converted before binding.
        userProfile = getArguments().getParcelable("EXTRA_USER");
        if(userProfile!=null){
            bindUserProfile(userProfile);
        }else {
            ImageBindingAdapter.subscribe(Observable.just(username).map(
                    account -> ChatUtils.getCore().loadUserFromJid(account)), createLoadingTarget(),
                    user -> {
                        remoteUser = user;
                        userProfile = UserProfile.convert(remoteUser);
                        bindUserProfile(userProfile);
                    }, null);
        }
    }

    public void endCall(String terminateSource) {
        // Without a call there is nothing to cancel or reject.
        if (call == null) {
            return;
        }
        // The error_reason values written here are the same strings onCallError and
        // onCallTerminate check to skip onCallFinished; if neither flag is set, nothing is sent.
        if (outgoing) {
            XMPPCallManager.shared().sendCallCancel(call.getSid());
            eventParams.put("error_reason", "self_cancel");
        } else if (incoming) {
            XMPPCallManager.shared().sendCallReject(call.getSid(), terminateSource);
            eventParams.put("error_reason", "self_reject");
        }
    }

    public void startCallFlow() {
        initialized.set(false);
        // The shared state picks the branch: CALL builds a new outgoing call, RING adopts the call
        // named by the callid argument, MATCHING only prepares the renderer, and any other value
        // does nothing.
        if (callMode.getValue() == CallState.CALL) {
            String fromJid = getArguments().getString("EXTRA_ACCOUNT");
            String contactJid = getArguments().getString("EXTRA_CONTACT");
            sourceType = getArguments().getString("source_type",  "private_video");

            // Both the caller and contact accounts are required; if either is missing the activity
            // finishes.
            if (TextUtils.isEmpty(fromJid) || TextUtils.isEmpty(contactJid)) {
                finishActivity();
                return;
            }
            peerJid = this.contactJid = this.targetJid = contactJid;

            // The peer is reloaded only when no remote user is held or it belongs to another
            // entity id.
            if (remoteUser == null || !TextUtils.equals(remoteUser.getEntityID(), peerJid)) {
                loadPeer(contactJid);
            }
            // The outgoing call is a P2P video call with this fragment as listener and the caller
            // role.
            call = new Call(fromJid, contactJid, Call.CallType.P2P, Call.CallStreams.VIDEO, getRoot(), sourceType);
            call.setCallListener(this);
            call.putTransmitParam("enable_call_back", String.valueOf(SessionManager.getInstance().isCallbackEnabled()));
            call.putTransmitParam("resource_name", ServiceConfig.getResourceName());
            call.setCallRole(Call.CallRole.P2P_CALLER);
            call.setSwap(shouldSwap());
            call.setHunting(isHunting());

            String matchId = getArguments().getString("matchId");
            // The matchId is attached only for match_flash calls that actually carry one.
            if(TextUtils.equals(sourceType,"match_flash") && !TextUtils.isEmpty(matchId)){
                call.setMatchId(matchId);
            }
            // The renderer is built before onCallStarted, so the subclass can use it at once.
            initRenderer();

            if(isAutoStart()){
                onCallStarted();
            }
        } else if (callMode.getValue() == CallState.RING) {
            String callSid = getArguments().getString("callid");
            // An unknown sid finishes the activity.
            call = XMPPCallManager.shared().getCallById(callSid);
            if (call == null) {
                finishActivity();
                return;
            }
            String message = "CALL PHONE:" + call.getCallState();
            peerJid = contactJid = targetJid = call.getCaller();
            // An already-ended call is reported as canceled when its state is CANCEL, else as
            // timeout; neither is a self-initiated reason, so onCallError goes on to its sid
            // check. The listener is not set in that case.
            if (call.isCallEnded()) {
                onCallError(callSid, (call.getCallState() == Call.CallState.CANCEL) ? "canceled" : "timeout", "", 0);
            } else {
                call.setCallListener(this);
                String callLog = "CALL PHONE:" + call;
                loadPeer(call.getCaller());
            }
        } else if (callMode.getValue() == CallState.MATCHING) {
            // Matching needs only the renderer; no call is created yet.
            initRenderer();
        }
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // The shared CallManager is torn down and cleared along with the remote drawer, so the
        // next initRenderer starts fresh.
        VideoChatManager manager = VideoChatManager.instance;
        CallManager peerClient = manager.callManager;
        if (peerClient != null) {
            peerClient.teardown();
            manager.callManager.firstFrameListener = null;
            manager.callManager = null;
            manager.remoteDrawer = null;
        }

        // The remote view is removed from its parent before release so the layout no longer holds
        // it; the renderer is released inside an Observable and the manager's reference is
        // cleared.
        SurfaceView remoteView = manager.remoteRenderer;
        if (remoteView != null) {
            if (remoteView.getParent() != null) {
                ((ViewGroup) manager.remoteRenderer.getParent()).removeView(manager.remoteRenderer);
            }
            SurfaceViewRenderer renderer = manager.remoteRenderer;
            ImageBindingAdapter.subscribeAndForget(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                VideoChatManager.releaseRenderer(renderer);
                emitter.onComplete();
            }));
            manager.remoteRenderer = null;
        }

        // Detaching the listener stops further callbacks from reaching this fragment; state is
        // reported before call becomes null.
        if (call != null) {
            call.setCallListener(null);
            reportCallState();
        }
        call = null;
    }

    /**
     * Streams composed with this are disposed when the fragment reaches DESTROY.
     */
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> createLoadingTarget() {
        return bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
    }
}
