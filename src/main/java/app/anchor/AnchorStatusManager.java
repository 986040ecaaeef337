/*
 * Keeps an anchor's presence, live status and live id in step with a server over a WebSocket. A
 * main-looper Handler drives two jobs. fetchTokenAndConnect requests a live token, takes the
 * status URL from cached main info or fetches it through StatusUrlCallback, then opens the socket.
 * sendStatusUpdate builds a ChangeAnchorStatusRequest, compresses and encrypts it with ProtoUtils,
 * and sends it as a binary frame. Socket callbacks either mark the link open and trigger a send,
 * or pass failures to scheduleRetry, which queues another connect with a growing delay, until stop
 * sets a flag that blocks further retries.
 */
package app.anchor;

import okhttp3.WebSocketListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.App;
import com.live.videochat.module.api.AbsRequestBuilder;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.ApiRepository;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;

import app.account.SessionManager;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

import okhttp3.WebSocket;

import chat.model.Presence;

import request.RequestHelper;
import transport.DispatchCallback;

public final class AnchorStatusManager extends WebSocketListener {
    /**
     * Created lazily in getInstance; volatile so the double-checked lock never hands out a
     * half-built object.
     */
    public static volatile AnchorStatusManager instance;
    /**
     * True while a token or URL request is in flight, so fetchTokenAndConnect does not start a
     * second attempt; cleared by connectWebSocket or by either failure callback.
     */
    public boolean connecting = false;
    /**
     * Sent by name in every status update.
     */
    public Presence status;
    /**
     * 1 means live, as isLive reads it; setStatus resets it to 0 along with liveId.
     */
    public int liveStatus = 0;
    public String liveId = "";
    public OkHttpClient httpClient;
    public WebSocket webSocket;
    public Handler handler;
    /**
     * Milliseconds before the next reconnect; scheduleRetry doubles it while it is under 60000.
     */
    public long retryDelay = 2000L;
    public int retryCount = 0;
    /**
     * Set only by stop; checked before any retry is queued and before setStatus sends.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Set true in onOpen and false at the start of scheduleRetry; scheduleStatusCheck and
     * setStatus use it to choose between sending and reconnecting.
     */
    public AtomicBoolean connected = new AtomicBoolean(false);

    public AnchorStatusManager() {
        // A stored 0 restores offline and any other value restores idle, matching what setStatus
        // saves (0 for offline, otherwise 1).
        status = AppConfig.getInstance().getIntOrDefault("anchor_status") == 0 ? Presence.offline : Presence.idle;
        httpClient = ApiRepository.buildApiClient("application/octet-stream");
        // 1: send the current status, 2: fetch a token and connect again
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Both cases run on the main thread because the Handler uses the main looper, so a
                // retry and a periodic send never run at the same time here.
                switch (msg.what) {
                    case 1:
                        sendStatusUpdate();
                        break;
                    case 2:
                        fetchTokenAndConnect();
                        break;
                }
            }
        };
    }

    /**
     * The unsynchronized read skips the lock once the instance exists; the second check inside the
     * lock stops two threads from both constructing one.
     */
    public static AnchorStatusManager getInstance() {
        if (instance == null) {
            synchronized (AnchorStatusManager.class) {
                if (instance == null) {
                    instance = new AnchorStatusManager();
                }
            }
        }
        return instance;
    }

    public void fetchTokenAndConnect() {
        // Returns early when already connected or when an attempt is pending, so repeated retries
        // or status checks do not pile up token requests.
        if (connected.get() || connecting) {
            return;
        }
        connecting = true;
        ApiProvider.requestLiveToken(new ApiCallback() {
            @Override
            public void onFail(String error) {
                AnchorStatusManager manager = AnchorStatusManager.this;
                // The pending flag is cleared before retrying; otherwise the queued
                // fetchTokenAndConnect would stop at its guard.
                manager.connecting = false;
                manager.scheduleRetry();
            }

            @Override
            public void onSuccess(Object result) {
                String token = ((VCProto.LiveTokenResponse) result).token;
                VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
                // The cached status URL is used when present; the server is asked for the URL only
                // when main info, its workInfo or the URL is missing, and StatusUrlCallback
                // carries the token along.
                if (response != null) {
                    VCProto.WorkInfo workInfo = response.workInfo;
                    if (workInfo != null && !TextUtils.isEmpty(workInfo.updateStatusUrl)) {
                        String updateStatusUrl = response.workInfo.updateStatusUrl;
                        AnchorStatusManager.connectWebSocket(AnchorStatusManager.this, updateStatusUrl, token);
                        return;
                    }
                }
                ApiProvider.requestUpdateAnchorStatusUrl(new StatusUrlCallback(AnchorStatusManager.this, token));
            }
        });
    }

    public static void connectWebSocket(AnchorStatusManager manager, String url, String token) {
        // Clears the pending flag first, so every path that reaches this method ends the current
        // attempt.
        manager.connecting = false;
        String jid = SessionManager.getCurrentJid();
        if (!TextUtils.isEmpty(jid)) {
            // For example, url U, token T and jid J give U?token=T&user_jid=J; the values are
            // joined exactly as given.
            String wsUrl = url + "?token=" + token + "&user_jid=" + jid;
            Request request = new Request.Builder().url(wsUrl).build();
            // The old socket is torn down before the field is replaced; its later callbacks no
            // longer match webSocket, so they cannot trigger a retry.
            if (manager.webSocket != null) {
                manager.webSocket.cancel();
                manager.webSocket.close(1000, "quit");
            }
            // newWebSocket gives the socket call its own client restricted to the allowed
            // protocols and sends the upgrade request; connected is not set here.
            manager.webSocket = manager.httpClient.newWebSocket(request, manager);
        }
    }

    /**
     * Copies status, liveStatus and liveId into a request in the map step. The consumer then
     * serialises, compresses and encrypts it and writes one binary frame. Errors from either step
     * are only printed.
     */
    public void sendStatusUpdate() {
        RequestHelper.execute(
                Observable.just("")
                        .map(new Function() {
                            @Override
                            public Object apply(Object key) throws Exception {
                                // The builder supplies only the client, device and user info here;
                                // its buildRequest is not called.
                                AbsRequestBuilder<VCProto.ChangeAnchorStatusRequest> builder = new StatusRequestBuilder();
                                String statusValue = AnchorStatusManager.this.status.name();
                                AnchorStatusManager manager = AnchorStatusManager.this;
                                int liveStatus = manager.liveStatus;
                                String liveId = manager.liveId;
                                VCProto.ChangeAnchorStatusRequest request = new VCProto.ChangeAnchorStatusRequest();
                                request.clientInfo = builder.buildClientInfo();
                                request.deviceInfo = builder.buildDeviceInfo();
                                VCProto.UserInfo info = request.userInfo = builder.buildUserInfo();
                                request.status = statusValue;
                                request.liveStatus = liveStatus;
                                request.liveId = liveId;
                                // Wait and push status are sent as 0 on every update.
                                request.waitStatus = 0;
                                request.pushStatus = 0;
                                String jid = info.jid;
                                return request;
                            }
                        }),
                new Consumer() {
                    @Override
                    public void accept(Object request) throws Exception {
                        VCProto.ChangeAnchorStatusRequest req = (VCProto.ChangeAnchorStatusRequest) request;
                        try {
                            // The serialised bytes go through ProtoUtils.zipAndEncrypt with a
                            // fixed numeric argument; any exception, including one from a null
                            // socket, is caught so the pipeline does not fail.
                            byte[] data = ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(req), 8.976251685E6d);
                            webSocket.send(ByteString.of(data));
                            status.name();
                            int waitStatus = req.waitStatus;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                Throwable::printStackTrace
        );
    }

    public void scheduleRetry() {
        // Marks the link down first, so status checks switch to reconnecting even when no new
        // retry is queued.
        connected.set(false);
        // Retry with a doubling delay until it reaches a minute
        if (!stopped.get()
                && !handler.hasMessages(2)
                && ++retryCount < Integer.MAX_VALUE) {
            // hasMessages(2) keeps at most one reconnect pending. The delays run 2000, 4000, 8000,
            // 16000, 32000, then 64000 ms, and stay at 64000 because it no longer passes the
            // under-60000 check.
            handler.sendEmptyMessageDelayed(2, retryDelay);
            if (retryDelay < 60000) {
                retryDelay *= 2;
            }
        }
    }

    /**
     * Does nothing without a logged-in anchor and a network. Otherwise it reconnects when the link
     * is down, or queues one status send 5000 ms later when the link is up and no send is pending.
     */
    public void scheduleStatusCheck() {
        if (!SessionManager.isAnchorLoggedIn() || !DeviceUtils.isNetworkAvailable(App.instance)) {
            return;
        }
        if (!connected.get()) {
            scheduleRetry();
        } else if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * A null status keeps the current one, but still clears the live fields and resends.
     */
    public void setStatus(Presence newStatus) {
        synchronized (this) {
            if (newStatus != null) {
                status = newStatus;
                // busy applies for this session only; after a restart, the last saved offline or
                // idle is used.
                if (newStatus != Presence.busy) {
                    boolean offline = newStatus.equals(Presence.offline);
                    AppConfig.getInstance().saveInt("anchor_status", offline ? 0 : 1);
                }
            }
            liveStatus = 0;
            liveId = "";
            synchronized (this) {
                if (handler != null) {
                    // Drops any pending delayed send, because the send below, when it happens,
                    // already carries the new state.
                    handler.removeMessages(1);
                }
                if (!stopped.get() && connected.get()) {
                    sendStatusUpdate();
                }
            }
        }
    }

    /**
     * Nothing here clears stopped, so once this runs, later retries and setStatus sends stay
     * blocked.
     */
    public void stop() {
        stopped.set(true);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket.close(1000, "quit");
        }
    }

    public boolean isLive() {
        return liveStatus == 1;
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        // Marks the link up and queues an immediate status send on the handler, so the first
        // update goes out from the main thread.
        connected.set(true);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        // Ignores failures from sockets that have since been replaced, so only the current
        // connection triggers a reconnect.
        if (socket == webSocket) {
            scheduleRetry();
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        // A close started by the server also leads to a reconnect, as long as this is still the
        // current socket.
        if (socket == webSocket) {
            scheduleRetry();
        }
    }

    /**
     * sendStatusUpdate fills the request itself and calls only the inherited info builders, so
     * buildRequest returns null.
     */
    public static final class StatusRequestBuilder extends AbsRequestBuilder {
        @Override
        public MessageNano buildRequest(String key, Object param) {
            return null;
        }
    }
}
