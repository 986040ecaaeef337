package co.weldania.xmpp.webrtc;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.signaling.Callback;
import app.signaling.SignalingClient;

import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

/**
 * The WebRTC signaling of one call over XMPP: outgoing messages go out through XMPPCallManager as
 * RTC IQs of the call's sid, incoming ones are handed to the observers. A numbered message that
 * arrives again (a resend) is delivered once.
 */
public class XmppSignalingChannel implements SignalingClient {

    private final String sid;

    private final List<SignalingListener> listeners = new CopyOnWriteArrayList<SignalingListener>();

    private final Set<Integer> receivedNumbers = new HashSet<Integer>();

    public XmppSignalingChannel(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    /** The channel rides on the signed-in XMPP connection, so it is connected at once. The observers'
     * onConnected is the server-disconnected event (ChatPeerClient -> CallManager: DISCONNECTED), not raised here. */
    @Override
    public void connect(String url, Callback<String> callback) {
        if (callback != null) {
            callback.onSuccess(sid);
        }
    }

    @Override
    public void disconnect(Callback<Void> callback) {
        listeners.clear();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void sendMessage(String msg, String uid, Callback<Void> callback) {
        try {
            XMPPCallManager.shared().sendRtcMsgWithNo(new RtcTrsMsg(uid, sid, msg));
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    @Override
    public void addObserver(SignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** A message of this call from the peer; msgNo -1 means unnumbered. */
    public void onMsgReceive(String peerId, String message, int msgNo, String sid) {
        if (msgNo != -1) {
            synchronized (receivedNumbers) {
                if (!receivedNumbers.add(msgNo)) {
                    return;
                }
            }
        }
        for (SignalingListener listener : listeners) {
            listener.onMessage(peerId, message);
        }
    }
}
