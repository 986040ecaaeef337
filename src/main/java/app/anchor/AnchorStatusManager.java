package app.anchor;

import socket.Resolver;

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
import com.live.videochat.ui.widgets.TypefaceConsumer;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;

import app.account.SessionManager;

import o0OOO0O0.o000oOoO_2;

import o0OOO0oO.OooOo_2;
import o0OOO0oO.Oooo000_2;

import o0Oo00oo.o00000OO_2;
import o0Oo00oo.o0000OO0_2;
import o0Oo00oo.o0000O_2;
import o0Oo00oo.o000O000_2;
import o0Oo00oo.o000_2;

import o0Oo0OOO.o000OO0O_2;

import o0oOo000.OooO0o_2;
import o0oOo000.OooO_2;

import chat.model.Presence;

import net.RequestHelper;

import transport.DispatchCallback;

/**
 * Keeps the anchor's presence on the server. It fetches a live token, opens a socket to the status
 * URL and pushes status changes over it. While disconnected and not stopped, it retries with a
 * growing delay.
 */
public final class AnchorStatusManager extends Resolver {
    public static AnchorStatusManager instance;
    public boolean connecting = false;
    public Presence status;
    public int liveStatus = 0;
    public String liveId = "";
    public o0000O_2 httpClient;
    public OooO_2 webSocket;
    public Handler handler;
    public long retryDelay = 2000L;
    public int retryCount = 0;
    public AtomicBoolean stopped = new AtomicBoolean(false);
    public AtomicBoolean connected = new AtomicBoolean(false);

    public AnchorStatusManager() {
        // A stored 0 restores offline and any other value restores idle, so busy is never restored
        // at startup.
        status = AppConfig.getInstance().getIntOrDefault("anchor_status") == 0 ? Presence.offline : Presence.idle;
        httpClient = ApiRepository.buildApiClient("application/octet-stream");
        // 1: send the current status, 2: fetch a token and connect again
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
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

    /**
     * Returns while connected or while a token request is in flight, so retries and status checks
     * don't start parallel connects. connecting is cleared on failure or in connectWebSocket.
     */
    public void fetchTokenAndConnect() {
        if (connected.get() || connecting) {
            return;
        }
        connecting = true;
        ApiProvider.requestLiveToken(new ApiCallback() {
            @Override
            public void onFail(String error) {
                AnchorStatusManager manager = AnchorStatusManager.this;
                manager.connecting = false;
                // connecting must be cleared before the retry, or the retried call would return at
                // the guard.
                manager.scheduleRetry();
            }

            @Override
            public void onSuccess(Object result) {
                String token = ((VCProto.LiveTokenResponse) result).token;
                VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
                // The status URL comes from the cached main info. Only when that is missing or
                // empty is it requested, with StatusUrlCallback carrying the token.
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

    /**
     * Clears connecting first, so a later retry can proceed even when there is no jid. Without a
     * jid nothing connects and no retry is scheduled. With url U, token T and jid J the socket URL
     * is "U?token=T&user_jid=J".
     */
    public static void connectWebSocket(AnchorStatusManager manager, String url, String token) {
        manager.connecting = false;
        String jid = SessionManager.getCurrentJid();
        if (!TextUtils.isEmpty(jid)) {
            String wsUrl = url + "?token=" + token + "&user_jid=" + jid;
            o000O000_2.OooO00o_2 requestBuilder = new o000O000_2.OooO00o_2();
            requestBuilder.ˈ(wsUrl);
            o000O000_2 request = requestBuilder.ʻ();
            // Any previous socket is closed with code 1000 (normal closure) before it is replaced,
            // so the manager holds one socket at a time.
            if (manager.webSocket != null) {
                manager.webSocket.ʻ();
                manager.webSocket.ʽ(1000, "quit");
            }
            o0000O_2 client = manager.httpClient;
            OooO_2 socket = new OooO_2(request, manager, new Random(), client.ˉˉ);
            // The socket call gets its own client that only speaks the allowed protocols
            o0000O_2.OooO0O0_2 clientBuilder = new o0000O_2.OooO0O0_2(client);
            o00000OO_2 listener = o00000OO_2.ʻ;
            clientBuilder.ˈ = new TypefaceConsumer(listener);
            List list = OooO_2.ᵢ;
            ArrayList protocols = new ArrayList<>(list);
            o0000OO0_2 priorKnowledge = o0000OO0_2.H2_PRIOR_KNOWLEDGE;
            // The list must hold either h2_prior_knowledge alone or http/1.1, and never http/1.0
            // or null. Each breach throws IllegalArgumentException out of this method.
            if (!protocols.contains(priorKnowledge) && !protocols.contains(o0000OO0_2.HTTP_1_1)) {
                throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
            }
            if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
                throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: "
                        + protocols);
            }
            if (protocols.contains(o0000OO0_2.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
            }
            if (protocols.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            // SPDY_3 is dropped silently rather than rejected.
            protocols.remove(o0000OO0_2.SPDY_3);
            clientBuilder.ʽ = Collections.unmodifiableList(protocols);
            o0000O_2 socketClient = new o0000O_2(clientBuilder);
            // Upgrade request for the socket handshake
            o000O000_2 originalRequest = socket.ʻ;
            o000O000_2.OooO00o_2 upgradeBuilder = new o000O000_2.OooO00o_2(originalRequest);
            upgradeBuilder.ʼ("Upgrade", "websocket");
            upgradeBuilder.ʼ("Connection", "Upgrade");
            upgradeBuilder.ʼ("Sec-WebSocket-Key", socket.ʿ);
            upgradeBuilder.ʼ("Sec-WebSocket-Version", "13");
            o000O000_2 upgradeRequest = upgradeBuilder.ʻ();
            (socket.ˆ = o000_2.ʿ(socketClient, upgradeRequest, true)).ʼ(new OooO0o_2(socket, upgradeRequest));
            // connected is not set here.
            manager.webSocket = socket;
        }
    }

    /**
     * Builds a ChangeAnchorStatusRequest from the current status, liveStatus and liveId, then
     * sends it over webSocket. waitStatus and pushStatus are always 0. A failed send is printed
     * and dropped, with no retry.
     */
    @Override
    public void sendStatusUpdate() {
        RequestHelper.execute(
                o000oOoO_2.ˑ("")
                        .י(new Oooo000_2() {
                            @Override
                            public Object apply(Object key) throws Exception {
                                AbsRequestBuilder<VCProto.ChangeAnchorStatusRequest> builder = new StatusRequestBuilder();
                                // Fields are read when this function runs, not when
                                // sendStatusUpdate was called.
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
                                request.waitStatus = 0;
                                request.pushStatus = 0;
                                String jid = info.jid;
                                return request;
                            }
                        }),
                new OooOo_2() {
                    @Override
                    public void accept(Object request) throws Exception {
                        VCProto.ChangeAnchorStatusRequest req = (VCProto.ChangeAnchorStatusRequest) request;
                        try {
                            // Any exception from encoding or sending is caught below, including
                            // the one thrown when webSocket is still null.
                            byte[] data = ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(req), 8.976251685E6d);
                            webSocket.ˉ(o000OO0O_2.ᵔ(data));
                            status.name();
                            int waitStatus = req.waitStatus;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                DispatchCallback.ERROR_CONSUMER
        );
    }

    /**
     * Marks the manager disconnected. Nothing is queued when stopped or when a connect message is
     * already pending.
     */
    public void scheduleRetry() {
        connected.set(false);
        // Retry with a doubling delay until it reaches a minute
        if (!stopped.get()
                && !handler.hasMessages(2)
                && ++retryCount < Integer.MAX_VALUE) {
            handler.sendEmptyMessageDelayed(2, retryDelay);
            // Delays run 2, 4, 8, 16 and 32 s, then stay at 64 s once doubling stops.
            if (retryDelay < 60000) {
                retryDelay *= 2;
            }
        }
    }

    /**
     * Does nothing unless an anchor is logged in and the network is up. When disconnected it
     * retries; otherwise it queues one status send after 5000 ms.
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
     * A null status keeps the current one but still resets the live fields and resends. busy is
     * not saved.
     */
    public void setStatus(Presence newStatus) {
        synchronized (this) {
            if (newStatus != null) {
                status = newStatus;
                if (newStatus != Presence.busy) {
                    boolean offline = newStatus.equals(Presence.offline);
                    AppConfig.getInstance().saveInt("anchor_status", offline ? 0 : 1);
                }
            }
            // Every call clears live state, so isLive is false afterwards.
            liveStatus = 0;
            liveId = "";
            synchronized (this) {
                if (handler != null) {
                    // A pending delayed send is dropped in favour of the immediate send below.
                    handler.removeMessages(1);
                }
                if (!stopped.get() && connected.get()) {
                    sendStatusUpdate();
                }
            }
        }
    }

    /**
     * stopped is set first, so scheduleRetry and setStatus queue no new work. Then the pending
     * messages are removed and the socket is closed.
     */
    public void stop() {
        stopped.set(true);
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        if (webSocket != null) {
            webSocket.ʻ();
            webSocket.ʽ(1000, "quit");
        }
    }

    public boolean isLive() {
        return liveStatus == 1;
    }

    /**
     * sendStatusUpdate uses it for the client, device and user info. buildRequest returns null.
     */
    public static final class StatusRequestBuilder extends AbsRequestBuilder {
        @Override
        public MessageNano buildRequest(String key, Object param) {
            return null;
        }
    }
}
