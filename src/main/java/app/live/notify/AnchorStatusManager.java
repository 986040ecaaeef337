/*
 * Keeps the anchor's presence state, live status and live id, and sends them to the server as
 * encrypted protobuf messages over a WebSocket. connect fetches a live token, takes the status URL
 * from the session's main info or asks the server for it through UpdateUrlCallback, and
 * openWebSocket then opens the socket with this object as listener. onOpen sets isStarted and
 * sends the current state, while a close or failure of the current socket calls scheduleRetry,
 * which posts a delayed reconnect with a doubling delay. updateStatus stores new values and sends
 * at once when started, scheduleUpload batches sends behind a 5 second delay, and release stops
 * both.
 */
package app.live.notify;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.WebSocket;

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
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.account.SessionManager;
import app.util.DeviceUtils;
import app.config.AppConfig;
import app.chat.model.PresenceState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnchorStatusManager extends WebSocketListener {
    public static AnchorStatusManager instance;
    public WebSocket webSocket;
    public boolean isRequestingToken = false;
    /**
     * Restored from the stored anchor_status value: 0 gives offline and any other value gives
     * idle. busy is never stored, so after a restart the state comes back as the last non-busy
     * one.
     */
    public PresenceState status = AppConfig.getInstance().getIntPref("anchor_status") == 0 ? PresenceState.offline : PresenceState.idle;
    /**
     * Sent as liveStatus; isLive treats only 1 as live.
     */
    public int liveStatus = 0;
    /**
     * Reset to 0 by every updateStatus and sent unchanged.
     */
    public int pushStatus = 0;
    public String liveId = "";
    public OkHttpClient httpClient = ApiRepository.buildApiClient("application/octet-stream");
    // what == 1: upload the current status, what == 2: reconnect the socket
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what == 1) {
                AnchorStatusManager.this.uploadStatus();
            } else if (what != 2) {
            } else {
                AnchorStatusManager.this.connect();
            }
        }
    };
    /**
     * Reconnect delay in milliseconds. Each posted retry doubles it while it is under 60000,
     * giving 2000, 4000, 8000, 16000, 32000 and 64000, then 64000 from then on.
     */
    public long retryDelay = 2000;
    /**
     * Counts posted reconnect attempts; once it reaches Integer.MAX_VALUE no more are posted.
     */
    public int retryCount = 0;
    /**
     * Set only by release; once true, flushes and retries stop for good.
     */
    public AtomicBoolean isReleased = new AtomicBoolean(false);
    /**
     * True from onOpen of the current socket until the next scheduleRetry; direct uploads happen
     * only while it holds.
     */
    public AtomicBoolean isStarted = new AtomicBoolean(false);

    /**
     * uploadStatus uses this builder only for the client, device and user info helpers inherited
     * from AbsRequestBuilder, and fills in the request itself.
     */
    public static class ChangeStatusRequestBuilder extends AbsRequestBuilder {
        public ChangeStatusRequestBuilder() {
        }

        @Override
        public MessageNano buildRequest(String key, Object param) {
            VCProto.ChangeAnchorStatusRequest changeAnchorStatusRequest = (VCProto.ChangeAnchorStatusRequest) param;
            return null;
        }
    }

    /**
     * The outer test skips the lock once the instance exists, and the inner test keeps two racing
     * callers from each creating one.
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

    /**
     * A null presence keeps the current one, and a null live id keeps the previous id. Example:
     * updateStatus(busy, 1, null) sets status to busy without touching the stored preference, sets
     * liveStatus to 1, keeps liveId, resets pushStatus to 0, then sends at once if the socket has
     * started.
     */
    public synchronized void updateStatus(PresenceState presenceState, int newLiveStatus, String newLiveId) {
        int storedStatus = 1;
        if (presenceState != null) {
            this.status = presenceState;
            if (presenceState != PresenceState.busy) {
                AppConfig config = AppConfig.getInstance();
                if (presenceState.equals(PresenceState.offline)) {
                    // Only offline is stored as 0; idle and any other non-busy state are stored as
                    // 1.
                    storedStatus = 0;
                }
                config.putInt2("anchor_status", storedStatus);
            }
        }
        this.liveStatus = newLiveStatus;
        this.pushStatus = 0;
        if (newLiveId != null) {
            this.liveId = newLiveId;
        }
        flushPendingUpload();
    }

    public boolean isLive() {
        return this.liveStatus == 1;
    }

    /**
     * Reads status, liveStatus, liveId and pushStatus when the map runs, so changes made later
     * wait for the next upload. Errors while building go to ErrorIgnorerA and are dropped.
     * Exceptions while sending, including those from a null webSocket, are printed and swallowed.
     */
    public final void uploadStatus() {
        ImageBindingAdapter.subscribeNextAndError(Observable.just("").map(new Function() {
            @Override
            public Object apply(Object value) throws Exception {
                String emptyText = (String) value;
                AbsRequestBuilder<VCProto.ChangeAnchorStatusRequest> builder = new ChangeStatusRequestBuilder();
                String statusName = AnchorStatusManager.this.status.name();
                AnchorStatusManager manager = AnchorStatusManager.this;
                int currentLiveStatus = manager.liveStatus;
                String currentLiveId = manager.liveId;
                int currentPushStatus = manager.pushStatus;
                VCProto.ChangeAnchorStatusRequest request = new VCProto.ChangeAnchorStatusRequest();
                request.clientInfo = builder.buildClientInfo();
                request.deviceInfo = builder.buildDeviceInfo();
                VCProto.UserInfo userInfo = request.userInfo = builder.buildUserInfo();
                request.status = statusName;
                request.liveStatus = currentLiveStatus;
                request.liveId = currentLiveId;
                request.waitStatus = 0;
                request.pushStatus = currentPushStatus;
                String jid = userInfo.jid;
                return request;
            }
        }), new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                VCProto.ChangeAnchorStatusRequest changeAnchorStatusRequest = (VCProto.ChangeAnchorStatusRequest) value;
                try {
                    // The request is serialized to bytes and compressed and encrypted by
                    // ProtoUtils, then sent as one binary frame.
                    byte[] payload = ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(changeAnchorStatusRequest), 8.976251685E6d);
                    AnchorStatusManager.this.webSocket.send(okio.ByteString.of(payload));
                    AnchorStatusManager.this.status.name();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ErrorIgnorerA.INSTANCE);
    }

    /**
     * Does nothing for non-anchors or when there is no network. Without a started socket it starts
     * reconnecting, and the state is sent when onOpen flushes. Otherwise a pending upload absorbs
     * repeated calls: calls at 0 s and 3 s give one upload at 5 s.
     */
    public void scheduleUpload() {
        if (!SessionManager.isCurrentUserAnchor() || !DeviceUtils.isNetworkConnected(App.instance)) {
            return;
        }
        if (!this.isStarted.get()) {
            scheduleRetry();
        } else if (this.handler.hasMessages(1)) {
        } else {
            this.handler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    public final synchronized void flushPendingUpload() {
        Handler handler = this.handler;
        if (handler != null) {
            // The state is about to be sent directly, so a queued delayed upload would only repeat
            // it.
            handler.removeMessages(1);
        }
        if (this.isReleased.get()) {
            return;
        }
        // Before the socket opens nothing is sent here; onOpen calls this method again.
        if (this.isStarted.get()) {
            uploadStatus();
        }
    }

    public final void scheduleRetry() {
        // Cleared first so that no upload uses the dead socket, even when no retry is posted
        // below.
        this.isStarted.set(false);
        if (this.isReleased.get() || this.handler.hasMessages(2)) {
            return;
        }
        int count = this.retryCount + 1;
        this.retryCount = count;
        if (count >= Integer.MAX_VALUE) {
            return;
        }
        // Posts the reconnect with the current delay, then grows the delay for the next attempt.
        this.handler.sendEmptyMessageDelayed(2, this.retryDelay);
        long delay = this.retryDelay;
        if (delay >= 60000) {
            return;
        }
        this.retryDelay = delay * 2;
    }

    public void release() {
        // Set before closing so that this socket's onClosed or onFailure finds isReleased true and
        // posts no reconnect.
        this.isReleased.set(true);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(1);
            this.handler.removeMessages(2);
        }
        WebSocket currentSocket = this.webSocket;
        if (currentSocket != null) {
            currentSocket.cancel();
            this.webSocket.close(1000, "quit");
        }
    }

    public final void connect() {
        // Skips while a socket is open or a token request is in flight. openWebSocket or either
        // onFail path clears the flag.
        if (this.isStarted.get() || this.isRequestingToken) {
            return;
        }
        this.isRequestingToken = true;
        ApiProvider.requestLiveToken(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                String token = ((VCProto.LiveTokenResponse) result).token;
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                if (mainInfo != null) {
                    VCProto.WorkInfo workInfo = mainInfo.workInfo;
                    // The URL from the session's main info is used when present; otherwise it is
                    // fetched, and UpdateUrlCallback opens the socket.
                    if (workInfo != null && !TextUtils.isEmpty(workInfo.updateStatusUrl)) {
                        AnchorStatusManager.openWebSocket(AnchorStatusManager.this, mainInfo.workInfo.updateStatusUrl, token);
                        return;
                    }
                }
                ApiProvider.requestUpdateAnchorStatusUrl(new UpdateUrlCallback(AnchorStatusManager.this, token));
            }

            @Override
            public void onFail(String reason) {
                AnchorStatusManager.this.isRequestingToken = false;
                AnchorStatusManager.this.scheduleRetry();
            }
        });
    }

    public static void openWebSocket(AnchorStatusManager anchorStatusManager, String url, String token) {
        anchorStatusManager.isRequestingToken = false;
        String userJid = SessionManager.getUserJid();
        // With no user jid, no socket is opened and no retry is posted here.
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        // Gives url?token=T&user_jid=J by plain concatenation, so url must carry no query string
        // of its own.
        String socketUrl = url + "?token=" + token + "&user_jid=" + userJid;
        Request request = new Request.Builder().url(socketUrl).build();
        WebSocket currentSocket = anchorStatusManager.webSocket;
        // The previous socket is shut before it is replaced; its later callbacks no longer match
        // this.webSocket and are ignored.
        if (currentSocket != null) {
            currentSocket.cancel();
            anchorStatusManager.webSocket.close(1000, "quit");
        }
        // newWebSocket gives the socket call its own client restricted to the protocols the
        // WebSocket upgrade allows and sends the upgrade request.
        anchorStatusManager.webSocket = anchorStatusManager.httpClient.newWebSocket(request, anchorStatusManager);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // This identity check, here and in onClosed and onFailure, drops events from a replaced
        // socket.
        if (webSocket != this.webSocket) {
            return;
        }
        this.isStarted.set(true);
        // Sends the state right after the socket opens, covering updates made while disconnected.
        flushPendingUpload();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (webSocket != this.webSocket) {
            return;
        }
        // A normal close of the current socket also leads to a reconnect.
        scheduleRetry();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (webSocket != this.webSocket) {
            return;
        }
        scheduleRetry();
    }
}
