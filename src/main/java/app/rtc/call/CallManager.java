/*
 * Runs one WebRTC call on top of a PeerConnectionClient session and a SignalingClient. The
 * peerObserver listener turns session events into CallState changes and CallEvents notifications.
 * invite sends a "chat-invitation" and onPeerClosed answers with "chat-accepted", both carrying
 * the user-agent JSON. releaseCall tears media and the session down on a background thread. State
 * sits in public fields that the listener, ConnectListener and the stats callbacks read and
 * change. reset() must run first to build config and state, and releaseCall works only once until
 * reset() clears releaseThread.
 */
package app.rtc.call;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioUtils;

import app.webrtc.call.PeerConnectionClient;
import app.rtc.signaling.Callback;
import app.rtc.signaling.SignalingClient;
import app.rtc.signaling.UserAgent;
import app.rtc.signaling.model.BaseUserAgent;

/**
 * As the renderer's event sink, it passes first-frame events on to firstFrameListener and ignores
 * resolution changes.
 */
public class CallManager implements RendererCommon.RendererEvents {
    /**
     * Static, so it is shared by every CallManager; invite and onPeerClosed overwrite it.
     */
    public static String remoteUserId;
    public Context context;
    public EglBase eglBase;
    public SurfaceViewRenderer remoteRenderer;
    /**
     * Final, so onRemoteStream and releaseCall always retarget the same proxy; only the target
     * changes.
     */
    public final PeerConnectionClient.RendererProxy rendererProxy = new PeerConnectionClient.RendererProxy();
    /**
     * Assigned from outside; invite returns false while it is null, and onReady sets it back to
     * null.
     */
    public PeerConnectionClient session;
    public SignalingClient signalingClient;
    public CallState state;
    /**
     * Counts remote streams under lock; see onRemoteStream for how 2 marks the call as
     * established.
     */
    public int streamCount;
    public Object lock;
    public BaseUserAgent userAgent;
    public PeerConnectionClient.ClientConfig config;
    public CallEvents callEvents;
    public FirstFrameListener firstFrameListener;
    /**
     * Set by the first onPeerMatched, so onCallToPublish fires at most once until reset() clears
     * it.
     */
    public boolean published;
    /**
     * Non-null once a release has started, which blocks further releaseCall runs.
     */
    public Thread releaseThread;

    /**
     * Fire-and-forget result sink for sendMessage; a failure is only printed.
     */
    public Callback<Void> mNoopCallback = new Callback<Void>() {
        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onFailure(Exception error) {
            error.printStackTrace();
        }
    };

    // base for the elapsed times reported by the stats callbacks
    public long startTime;

    /**
     * Each handler checks callEvents for null, because the host may never set it.
     */
    public PeerConnectionClient.ClientListener peerObserver = new PeerConnectionClient.ClientListener() {
        @Override
        public void onReady() {
            // Marks the call DISCONNECTED, then detaches this observer, closes and drops the
            // session; after this, releaseCall finds no session to disconnect or close.
            CallManager.this.setState(CallState.DISCONNECTED);
            if (CallManager.this.callEvents != null) {
                CallManager.this.callEvents.onServerDisconnected("peerObserver disconnect");
            }
            if (CallManager.this.session != null) {
                CallManager.this.session.listeners.remove(CallManager.this.peerObserver);
                CallManager.this.session.closeAsync();
                CallManager.this.session = null;
                CallManager.this.peerObserver = null;
            }
        }

        @Override
        public void onPeerMessage(String msg) {
            // A peer message is reported to the host as acceptance of the call.
            if (CallManager.this.callEvents != null) {
                CallManager.this.callEvents.onAccepted();
            }
        }

        @Override
        public void onPeerSignal(String rtcSignal, String msg) {
            if (CallManager.this.callEvents != null) {
                CallManager.this.callEvents.onMessageReceived(msg);
            }
        }

        @Override
        public void onPeerMatched(String msg) {
            if (!CallManager.this.published) {
                CallManager.this.published = true;
                if (CallManager.this.callEvents != null) {
                    CallManager.this.callEvents.onCallToPublish();
                }
            }
        }

        // Handles an incoming invitation: it tells the host, records the sender and sends an
        // automatic acceptance.
        @Override
        public void onPeerClosed(String message) {
            if (CallManager.this.callEvents != null) {
                CallManager.this.callEvents.onInvited();
            }
            // The message text is kept as the remote user id, as invite does with its socket id.
            CallManager.remoteUserId = message;
            PeerConnectionClient session = CallManager.this.session;
            Callback<Void> callback = CallManager.this.mNoopCallback;
            // accept the invitation only while it is still pending
            if (session.state == PeerConnectionClient.State.PENDING) {
                // Moving to MATCHED before sending means a repeated event finds the state no
                // longer PENDING and sends no second acceptance.
                session.setState(PeerConnectionClient.State.MATCHED);
                if (session.signalingClient != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("type", "chat-accepted");
                        object.put("ua", new JSONObject(UserAgent.userAgentJson));
                        // The reply goes to session.remoteSocketId, not to the id just stored in
                        // remoteUserId.
                        session.signalingClient.sendMessage(object.toString(), session.remoteSocketId, callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onPeerError(String message) {
            // Any peer error ends the call, and releaseCall ignores errors that come after the
            // first release.
            CallManager.this.releaseCall();
        }

        @Override
        public void onRemoteStream(MediaStream remoteStream) {
            // The proxy only gets a target if the host has set remoteRenderer before the stream
            // arrives.
            if (CallManager.this.remoteRenderer != null) {
                CallManager.this.rendererProxy.setTarget(CallManager.this.remoteRenderer);
            }
            if (CallManager.this.callEvents != null) {
                CallManager.this.callEvents.onStreamAdded();
            }
            Log.w("rtc-call", "onStreamAdded chating flag = " + CallManager.this.streamCount);
            // the call counts as established once the count reaches 2
            synchronized (CallManager.this.lock) {
                CallManager.this.streamCount++;
                // The extra increment moves the count past 2, so onCallEstablished fires once: 0
                // to 1, then 1 to 2 to 3, and later streams give 4, 5. reset() clears the count,
                // as the constructor does.
                if (CallManager.this.streamCount == 2) {
                    CallManager.this.streamCount++;
                    CallManager.this.setState(CallManager.CallState.CHATING);
                    if (CallManager.this.callEvents != null) {
                        CallManager.this.callEvents.onCallEstablished();
                    }
                }
            }
        }
    };

    /**
     * Leaves state and config null until reset() runs; the lock must exist before any stream
     * arrives.
     */
    public CallManager(Context context, EglBase eglBase) {
        this.context = context;
        CallManager.enableAudioProcessing();
        this.userAgent = null;
        this.published = false;
        this.eglBase = eglBase;
        this.lock = new Object();
        this.streamCount = 0;
    }

    public static enum CallState {
        IDLE, // initial state
        CONNECTED, // connected to the signaling server
        CHATING, // call established
        DISCONNECTED; // disconnected

        private CallState() {
        }
    }

    /**
     * elapsed is milliseconds since CallManager.startTime on the SystemClock.elapsedRealtime
     * clock, as both stats callbacks compute it.
     */
    public interface TimedCallback<T> {
        void onResult(T result, long elapsed);

        void onFailure(Exception error);
    }

    /**
     * The private constructor means only code inside CallManager, such as releaseCall, can
     * subclass it.
     */
    public static abstract class SimpleCallback<T> implements Callback<T> {
        private SimpleCallback() {
        }
    }

    public interface CallEvents {
        void onServerDisconnected(String status);

        void onServerConnected();

        void onInvited();

        void onAccepted();

        void onMessageReceived(String description);

        void onCallToPublish();

        void onCallEstablished();

        void onPublishResult(boolean result, String status);

        void onStreamAdded();
    }

    public interface FirstFrameListener {
        void onFirstFrameRendered();
    }

    @Override
    public void onFirstFrameRendered() {
        if (this.firstFrameListener != null) {
            this.firstFrameListener.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int width, int height, int rotation) {
    }

    /**
     * Returns to IDLE and clears published, streamCount and releaseThread; session is left as
     * it is.
     */
    public void reset() {
        this.state = CallManager.CallState.IDLE;
        this.published = false;
        this.streamCount = 0;
        this.releaseThread = null;
        // Replaces config with fixed values on each reset, so settings changed during a call do
        // not carry over.
        this.config = new PeerConnectionClient.ClientConfig(480, 640, 30, 1048576, "H264", true, false, 0, "opus", false, false, false, false, false, false,
                false, false, new PeerConnectionClient.DataChannelConfig(true, -1, -1, "", false, -1));
    }

    /**
     * These WebRtcAudioUtils switches are static and process-wide, so each constructor sets them
     * again for every instance.
     */
    public static void enableAudioProcessing() {
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
    }

    /**
     * Only assigns the field, without notifying the host; callers report changes through
     * callEvents themselves.
     */
    public void setState(CallManager.CallState current) {
        String message = "set rtc state is " + current;
        this.state = current;
    }

    /**
     * Only the first call starts the release thread. releaseThread is cleared only by reset(), so
     * later calls before it return at once. The thread reads session when it runs.
     */
    public synchronized void releaseCall() {
        if (this.releaseThread == null) {
            this.releaseThread = new Thread() {
                public void run() {
                    // The local stream is removed first, so the peer connection stops sending
                    // before the disconnect.
                    if (CallManager.this.session != null && CallManager.this.session.localStream != null && CallManager.this.session.peerConnection != null) {
                        CallManager.this.session.peerConnection.removeStream(CallManager.this.session.localStream);
                    }

                    if (CallManager.this.rendererProxy != null) {
                        CallManager.this.rendererProxy.setTarget(null);
                    }

                    // The proxy target was cleared just above, so no frame is sent to the renderer
                    // after it is released.
                    if (CallManager.this.remoteRenderer != null) {
                        CallManager.this.remoteRenderer.release();
                        CallManager.this.remoteRenderer = null;
                    }


                    // A local copy, so the callbacks close this same session even if onReady sets
                    // the field to null in the meantime.
                    final PeerConnectionClient current = CallManager.this.session;
                    if (current != null) {
                        // closeAsync runs whether the disconnect succeeds or fails, so the session
                        // is closed either way.
                        current.disconnect2(new SimpleCallback<Void>() {
                            public void onSuccess(Void result) {
                                current.closeAsync();
                            }

                            public void onFailure(Exception error) {
                                current.closeAsync();
                            }
                        });
                    }
                }
            };
            this.releaseThread.start();
        }
    }

    /**
     * Returns false only when there is no session; it returns true even if building the JSON fails
     * and nothing is sent.
     */
    public boolean invite(String toSocketId) {
        if (this.session == null) {
            return false;
        } else {
            remoteUserId = toSocketId;
            this.session.remoteSocketId = toSocketId;
            // OFFERED is set before sending, so the session counts as inviting even while the send
            // is still in flight.
            this.session.setState(PeerConnectionClient.State.OFFERED);
            try {
                JSONObject object = new JSONObject();
                object.put("type", "chat-invitation");
                // UserAgent.userAgentJson uses single quotes, which the org.json parser accepts.
                object.put("ua", new JSONObject(UserAgent.userAgentJson));
                this.session.signalingClient.sendMessage(object.toString(), this.session.remoteSocketId, mNoopCallback);
            } catch (JSONException e) {
                // the invitation is not sent
            }
            return true;
        }
    }
}
