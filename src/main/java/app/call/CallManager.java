/*
 * Runs one call on top of a ChatPeerClient session. It sends chat-invitation, chat-accepted and
 * chat-closed signaling messages, and peerObserver turns session events into CallListener calls
 * and CallState changes. The state shared across threads is stage, guarded by lock, and
 * remoteRenderHolder.target, guarded by its own monitor. Teardown runs on a background thread that
 * starts at most once until reset() clears connectThread, so reset() must run before the manager
 * is reused for another call.
 */
package app.call;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import app.session.ChatPeerClient;
import app.session.DelegatingCallback;
import app.signaling.Callback;
import app.signaling.SignalingClient;
import app.signaling.UserAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public final class CallManager implements RendererCommon.RendererEvents {

    public interface FirstFrameListener {
        void onFirstFrameRendered();
    }
    /**
     * May be null; renderer first-frame events are forwarded to it when set.
     */
    public FirstFrameListener firstFrameListener;

    @Override
    public void onFirstFrameRendered() {
        if (firstFrameListener != null) {
            firstFrameListener.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

    }

    /**
     * elapsed is in milliseconds since startTime, as computed by the stats handlers.
     */
    public interface StatsCallback<T> {
        void onFailure(Exception e);
        void onStats(T stats, long elapsed);
    }

    public interface CallListener {
        void onAccepted();
        void onCallEstablished();
        void onCallToPublish();
        void onInvited();
        void onMessageReceived(String msg);
        void onServerConnected();
        void onServerDisconnected(String reason);
        void onStreamAdded();
        void onPublishResult(boolean success, String msg);
    }

    public enum CallState {
        IDLE, CONNECTED, CHATING, DISCONNECTED
    }
    /**
     * Stays null until reset() or setState runs, because the constructor does not set it.
     */
    public CallState state;

    public Context context;
    public CallListener listener;
    public ChatPeerClient session;

    /**
     * Static, so every CallManager shares it. invite stores the peer id here, and onPeerMessage
     * overwrites it with the raw message text.
     */
    public static String invitedPeer;

    public EglBase eglBase;
    public Thread connectThread;


    public ChatPeerClient.CallParams statsObserver;
    /**
     * The stats handlers subtract this from SystemClock.elapsedRealtime() to get the elapsed value
     * they report.
     */
    public long startTime;
    /**
     * Guards onCallToPublish so it fires at most once between resets.
     */
    public boolean published;

    public SignalingClient signaling;

    public CallManager(Context ctx, EglBase eglbase) {
        context = ctx;
        configureAudio();
        published = false;
        eglBase = eglbase;
        // lock must exist before any onStreamAdded event arrives, because that handler
        // synchronizes on it.
        lock = new Object();
        stage = 0;
    }

    /**
     * Clearing published lets onCallToPublish fire again. Stage and connectThread are cleared
     * too, so the next call can be established and torn down.
     */
    public void reset() {
        state = CallState.IDLE;
        published = false;
        stage = 0;
        connectThread = null;
        statsObserver = new ChatPeerClient.CallParams(new ChatPeerClient.EmptyTask());
    }

    public static void configureAudio() {
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
    }


    public abstract static class AbstractCallback<T> implements Callback<T> {

    }


    /**
     * Passed to sendMessage in invite and onPeerMessage so that send failures get their stack
     * traces printed.
     */
    public LoggingCallback loggingCallback = new LoggingCallback();

    /**
     * Its target is set to renderer when a stream is added and cleared in teardown, both while
     * holding its monitor.
     */
    public final ChatPeerClient.RendererProxy remoteRenderHolder = new ChatPeerClient.RendererProxy();


    /**
     * Returns false and sends nothing when there is no session. Otherwise it sets session.peerId,
     * moves the session to call state 2 and sends a chat-invitation carrying the user agent to
     * that peer.
     */
    public final boolean invite(String peer) {
        boolean invited = false;

        if(session != null) {
            invitedPeer = peer;

            LoggingCallback callback = loggingCallback;
            session.peerId = peer;
            session.setCallState(2);
            try {
                JSONObject message = new JSONObject();
                message.put("type", "chat-invitation");
                message.put("ua", new JSONObject(UserAgent.USER_AGENT));
                session.signalingChannel.sendMessage(message.toString(), session.peerId, callback);
            } catch (JSONException e) {
            }
            invited = true;
        }
        return invited;
    }


    public Object lock;
    // Counts onStreamAdded calls; set to 3 once the call is established.
    public int stage;

    /**
     * Post-increment: it returns the value stage had before the call. Callers here ignore that
     * return value and read stage afterwards.
     */
    public static int incrementStage(CallManager callManager) {
        int oldStage = callManager.stage;
        callManager.stage = oldStage + 1;
        return oldStage;
    }


    public ChatPeerClient.ChatListener peerObserver = new ChatPeerClient.ChatListener() {
        @Override
        public void onReady() {
            // onReady marks the call DISCONNECTED and reports a server disconnect.
            setState(CallState.DISCONNECTED);

            if (listener != null) {
                listener.onServerDisconnected("peerObserver disconnect");
            }

            // Detaches from the session and closes its peer connection, so later session events
            // stop reaching this manager; invite then returns false.
            if (session != null) {
                session.listeners.remove(peerObserver);
                session.closePeerConnection();
                session = null;
                peerObserver = null;
            }
        }

        @Override
        public void onClosed() {
            // Only the first onClosed after a reset reaches the listener; published stays true
            // until reset().
            if (!published) {
                published = true;
                if (listener != null) {
                    listener.onCallToPublish();
                }
            }
        }

        @Override
        public void onPeerMessage(String json) {
            if (listener != null) {
                listener.onInvited();
            }

            // The message text replaces whatever invitedPeer held before.
            invitedPeer = json;
            ChatPeerClient client = session;
            LoggingCallback callback = loggingCallback;
            // The reply is sent only while the session is in call state 3. Moving it to 4 first
            // means a repeated message does not send chat-accepted again.
            if (client.callState == 3) {
                client.setCallState(4);
                if (client.signalingChannel != null) {
                    try {
                        JSONObject message = new JSONObject();
                        message.put("type", "chat-accepted");
                        message.put("ua", new JSONObject(UserAgent.USER_AGENT));
                        client.signalingChannel.sendMessage(message.toString(), client.peerId, callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onDisconnected() {
            teardown();
        }

        @Override
        public void onError(String reason) {
            if (listener != null) {
                listener.onMessageReceived(reason);
            }
        }

        @Override
        public void onStreamAdded() {
            // The holder is written under its own monitor so that it cannot interleave with
            // teardown clearing it.
            if (renderer != null) {
                synchronized (remoteRenderHolder) {
                    remoteRenderHolder.target = renderer;
                }
            }

            if (listener != null) {
                listener.onStreamAdded();
            }
            Log.w("lbe-call", "onStreamAdded chating flag = "+stage);

            // With stage starting at 0, the first stream moves it to 1. The second moves it to 2,
            // then straight to 3, which sets CHATING and fires onCallEstablished once. Any further
            // stream moves it past 3, so the call is not established again.
            synchronized (lock) {
                incrementStage(CallManager.this);
                if (stage == 2) {
                    incrementStage(CallManager.this);
                    setState(CallState.CHATING);
                    if (listener != null) {
                        listener.onCallEstablished();
                    }
                }
            }
        }

        @Override
        public void onAccepted() {
            if (listener != null) {
                listener.onAccepted();
            }
        }
    };

    public SurfaceViewRenderer renderer;


    /**
     * Starts at most one teardown thread until reset() clears connectThread; later calls before
     * that do nothing.
     */
    public synchronized void teardown() {
        if (connectThread == null) {
            connectThread = new Thread() {
                @Override
                public void run() {
                    // Removes the local media stream from the peer connection before the renderers
                    // and signaling are released.
                    if (session != null) {
                        MediaStream stream = session.mediaStream;
                        if ((stream != null) && session.peerConnection != null) {
                            session.peerConnection.removeStream(stream);
                        }
                    }

                    if (remoteRenderHolder != null) {
                        synchronized (remoteRenderHolder) {
                            remoteRenderHolder.target = null;
                        }
                    }

                    // Release happens on this thread, and renderer is cleared so that a later
                    // stream event does not copy a released view into the holder.
                    if (renderer != null) {
                        renderer.release();
                        renderer = null;
                    }

                    // session is read once into client, so the callback below closes this peer
                    // connection even if the field changes later.
                    ChatPeerClient client = session;
                    if (client != null) {
                        // The peer connection is closed whether the signaling disconnect succeeds
                        // or fails.
                        Callback<Void> disconnectCallback = new AbstractCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                client.closePeerConnection();
                            }

                            @Override
                            public void onFailure(Exception e) {
                                client.closePeerConnection();
                            }
                        };
                        // chat-closed is sent before disconnect is called, and both happen while
                        // holding the client's monitor. Because no callback is given, a failed
                        // send is not reported.
                        synchronized (client) {
                            if (client.signalingChannel != null) {
                                try {
                                    JSONObject message = new JSONObject();
                                    message.put("type", "chat-closed");
                                    client.signalingChannel.sendMessage(message.toString(), client.peerId, null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            SignalingClient signalingClient = client.signalingChannel;
                            if (signalingClient != null) {
                                signalingClient.disconnect(new DelegatingCallback(disconnectCallback));
                            }
                        }
                    }
                }
            };
            connectThread.start();
        }
    }

    /**
     * Only records the new state; no listener is notified here.
     */
    public void setState(CallState newState) {
        Objects.toString(newState);
        state = newState;
    }
}
