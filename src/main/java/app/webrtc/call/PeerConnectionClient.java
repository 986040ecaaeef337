/*
 * Manages one WebRTC peer connection that is driven by JSON messages from a signaling client.
 * onMessage2 routes "chat-signal" payloads carrying SDP and ICE candidates to handleSignalPayload,
 * and it routes control messages such as invitation, acceptance, close and renegotiation to
 * handleSignal. The peer-connection and SDP observers send local offers, answers and candidates
 * back through the same signaling client, wrapped in a "chat-signal" envelope. Most work is posted
 * to a single-thread executor, so those runnables run one at a time in submission order. The
 * state, the negotiation flags and the candidate queue are shared by the signaling callbacks, the
 * WebRTC observers and those runnables.
 */
package app.webrtc.call;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;
import app.rtc.signaling.Callback;
import app.rtc.signaling.SignalingClient;
import app.common.text.StringHelper;
public class PeerConnectionClient implements SignalingClient.Listener {

    /**
     * Session lifecycle. In this class, chat-invitation sets PENDING, while chat-accepted and
     * signal payloads move MATCHED to CONNECTING (chat-accepted also does this from PENDING). ICE
     * COMPLETED or CONNECTED sets CONNECTED, and an SDP create or set failure falls back to READY.
     */
    public enum State {
        READY,
        OFFERED,
        PENDING,
        MATCHED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Session callbacks. The list holding them is a synchronized list, and onDisconnected iterates
     * it while holding that list's monitor.
     */
    public interface ClientListener {
        void onPeerMatched(String sockId);

        void onPeerError(String msg);

        void onPeerSignal(String sockId, String result);

        void onPeerMessage(String msgJson);

        void onRemoteStream(MediaStream mediaStream);//远端视频流

        void onPeerClosed(String msg);

        void onReady();
    }

    /**
     * Immutable data-channel settings that createPeerConnection copies field by field into a
     * DataChannel.Init.
     */
    public static class DataChannelConfig {
        public final boolean ordered;
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        public DataChannelConfig(boolean ordered, int maxRetransmitTimeMs,
                                 int maxRetransmits, String protocol, boolean negotiated,
                                 int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /**
     * The only part of this config that the code here reads is dataChannelConfig, which
     * createPeerConnection uses through config.dataChannelConfig.
     */
    public static class ClientConfig {
        public final DataChannelConfig dataChannelConfig;

        public ClientConfig(int videoWidth, int videoHeight, int videoFps,
                            int videoStartBitrate, String videoCodec,
                            boolean videoCodecHwAcceleration,
                            boolean videoFlexfecEnabled, int audioStartBitrate,
                            String audioCodec,
                            boolean noAudioProcessing,
                            boolean aecDump,
                            boolean enableRtcEventLog,
                            boolean useOpenSLES,
                            boolean disableBuiltInAEC,
                            boolean disableBuiltInAGC,
                            boolean disableBuiltInNS,
                            boolean disableWebRtcAGCAndHPF,
                            DataChannelConfig dataChannelConfig) {
            this.dataChannelConfig = dataChannelConfig;
        }
    }

    public State state = State.READY;

    /**
     * Static, so all instances share it. It is written on chat-accepted and passed as the sender
     * id for every data-channel message, because DataChannelObserver has no per-message sender.
     */
    public static String lastRemoteId;//上一个消息来源

    /**
     * Target of every outgoing signaling message. In this class it is assigned only when a
     * chat-accepted arrives, so messages sent before that carry whatever value it had.
     */
    public String remoteSocketId;

    /**
     * A single worker thread, so queued runnables execute serially; observer callbacks post here
     * instead of touching the shared fields from WebRTC threads.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ClientConfig config;

    public List<ClientListener> listeners;

    public SignalingClient signalingClient;
    public PeerConnectionObserver peerObserver = null;
    public PeerSdpObserver sdpObserver = null;
    public DataChannel dataChannel;
    public DataChannelObserver dataChannelObserver;

    /**
     * Filled by createConstraints, which must run before createPeerConnection because that method
     * passes pcConstraints to the factory.
     */
    public MediaConstraints pcConstraints, sdpConstraints;
    /**
     * Not assigned in this class; createPeerConnection dereferences it, so it must be set before
     * that call.
     */
    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;

    /**
     * Wrapped in a new VideoRenderer when a remote stream with one video track arrives; close
     * clears it.
     */
    public VideoRenderer.Callbacks remoteRenderer;
    public VideoSink videoSink;
    public VideoTrack remoteVideoTrack;
    public AudioTrack remoteAudioTrack;
    public MediaStream localStream;

    /**
     * active marks the side that received chat-accepted and gates offer creation. makingOffer
     * means an offer is in flight and is cleared on the next STABLE signaling state.
     * negotiationNeeded records a deferred request. remoteDescriptionSet decides whether incoming
     * candidates are applied or queued.
     */
    public boolean initiator = false, active, makingOffer, negotiationNeeded, remoteDescriptionSet;
    /**
     * Remote candidates held back until a remote description is applied; null until first needed,
     * and reset to null after draining.
     */
    public CopyOnWriteArrayList<IceCandidate> queuedCandidates;
    /**
     * Mirror of the connection's signaling state, copied in onSignalingChange; null before the
     * first change.
     */
    public PeerConnection.SignalingState signalingState;
    /**
     * Guards the check-and-set of makingOffer in startNegotiation, which is reached from
     * signaling, observer and SDP callbacks.
     */
    public final Object lock = new Object();

    /**
     * Only an actual change counts, so repeating CONNECTED does not queue a second
     * NotifyLocalUidRunnable.
     */
    public void setState(State state) {
        if (this.state != state) {
            this.state = state;

            if (state == State.CONNECTED) {
                executor.execute(new NotifyLocalUidRunnable(this));
            }
        }
    }

    /**
     * Subscribes to the signaling client at once; the peer connection is not built here but later
     * by createConstraints and createPeerConnection, once factory is set.
     */
    public PeerConnectionClient(ClientConfig config, SignalingClient client) {
        this.signalingClient = client;
        this.signalingClient.addObserver(this);
        this.listeners = Collections.synchronizedList(new ArrayList<ClientListener>());
        this.config = config;

        this.initiator = false;
        this.state = State.READY;
        this.active = false;
        this.makingOffer = false;
        this.negotiationNeeded = false;
        this.remoteDescriptionSet = false;
        this.signalingState = null;
        this.queuedCandidates = null;

        peerObserver = new PeerConnectionObserver();
        sdpObserver = new PeerSdpObserver();
    }

    /**
     * Runs close on the executor, so it happens only after every runnable already queued, such as
     * pending notifications or offers.
     */
    public void closeAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PeerConnectionClient.this.close();
            }
        });
    }

    /**
     * Nulling peerConnection makes later callbacks that check for null (onSetSuccess and the
     * onAddStream runnable) return early. Each step checks for null first, so a second call just
     * finds nothing to release.
     */
    public final synchronized void close() {
        if (remoteAudioTrack != null) {
            try {
                remoteAudioTrack.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (peerConnection != null) {
            peerConnection.close();
            peerConnection = null;
        }

        remoteRenderer = null;
        if (queuedCandidates != null) {
            queuedCandidates.clear();
            queuedCandidates = null;
        }
    }

    /**
     * Dispatches on "type". For "chat-signal" the "data" value is read with getString, so the
     * payload is handed on as text and parsed again in handleSignalPayload. Malformed JSON or a
     * missing "type" is printed and the message is dropped.
     */
    @Override
    public void onMessage2(String remoteId, final String msg) {
        try {
            JSONObject data = new JSONObject(msg);
            String type = data.getString("type");
            if (type.equals("chat-signal")) {
                handleSignalPayload(data.getString("data"));
            } else if (type.equals("stream-type")) {
                data.getJSONObject("data");
            } else {
                // Any type other than chat-signal and stream-type, including unknown ones, goes to
                // handleSignal, which ignores types it does not list.
                handleSignal(data, remoteId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the peer chat-closed first and then disconnects the signaling client. The callback may
     * be null. If signalingClient is null, neither step runs and the callback is never invoked.
     */
    public synchronized void disconnect2(final Callback<Void> callback) {
        try {
            if (signalingClient != null) {
                JSONObject data = new JSONObject();
                data.put("type", "chat-closed");

                signalingClient.sendMessage(data.toString(), remoteSocketId, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (signalingClient != null) {
            signalingClient.disconnect(new Callback<Void>() {
                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    /**
     * Handles a control message (invitation, acceptance, close, renegotiation) from a remote peer.
     */
    public void handleSignal(JSONObject signal, String remoteId) {
        String type;
        try {
            type = signal.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // An incoming invitation only moves this side to PENDING and notifies; no peer connection
        // work starts until acceptance.
        if (type.equals("chat-invitation")) {
            setState(State.PENDING);
            executor.execute(new NotifyTextRunnable(this, remoteId));
        } else if (type.equals("chat-denied")) {

        } else if (type.equals("chat-accepted")) {// 收到反馈
            // Acceptance fixes the peer as the address for all later sends and as the sender of
            // data-channel messages, then makes this side the active offerer and queues the first
            // offer.
            this.remoteSocketId = remoteId;
            lastRemoteId = remoteId;
            // Other states, for example CONNECTED on a repeated acceptance, are left unchanged
            // while the offer is still queued.
            if (state == State.MATCHED || state == State.PENDING)
                setState(State.CONNECTING);
            executor.execute(new NotifyIdRunnable(this, remoteId));
            initiator = true;
            active = true;
            executor.execute(new CreateOfferRunnable(this));
        } else if (type.equals("chat-closed")) {
            // A close is ignored while OFFERED. PENDING only notifies, CONNECTED tears down
            // asynchronously, and the other states do nothing.
            if (state != State.OFFERED) {
                if (state == State.PENDING) executor.execute(new NotifyStateRunnable(this));
                if (state == State.CONNECTED) closeAsync();
            }
        } else if (type.equals("chat-negotiation-needed")) {

            // The request is always recorded. If signaling is not STABLE right now,
            // onSignalingChange calls startNegotiation at the next STABLE.
            negotiationNeeded = true;
            if (signalingState == PeerConnection.SignalingState.STABLE) {
                startNegotiation();
            }
        }
    }

    /**
     * Within the lock, a request made while an offer is in flight is deferred by setting
     * negotiationNeeded. Otherwise this call claims makingOffer and clears the flag. The offer is
     * queued only when active is true, but makingOffer is set either way and is cleared only by a
     * later STABLE signaling change.
     */
    public final void startNegotiation() {
        synchronized (lock) {
            if (makingOffer) {
                negotiationNeeded = true;
            } else {
                makingOffer = true;
                negotiationNeeded = false;
                if (active) {
                    initiator = true;
                    active = true;
                    executor.execute(new CreateOfferRunnable(this));
                }
            }
        }
    }

    public void handleSignalPayload(String msg) {
        // Any payload, even an empty one, advances MATCHED to CONNECTING before parsing.
        if (state == State.MATCHED)
            setState(State.CONNECTING);

        if (msg.equals("")) {
            return;
        }

        JSONObject data;
        try {
            // Undoes JSON-escaped slashes, so a literal backslash followed by "/" becomes "/"
            // before parsing.
            data = new JSONObject(msg.replaceAll("\\\\/", "/"));
            String type = data.getString("type");
            if (type.equals("candidates")) {
                IceCandidate candidate = new IceCandidate(
                        data.getString("sdpMid"), data.getInt("sdpMLineIndex"), data.getString("candidate"));
                // Candidates go straight to the connection only after a remote description has
                // been applied; earlier ones are queued and drained in onSetSuccess.
                if (remoteDescriptionSet) {
                    String log = "addRemoteIceCandidate: candidate =" + candidate;
                    executor.execute(new AddIceCandidateRunnable(this, candidate));
                } else {
                    if (queuedCandidates == null) {
                        queuedCandidates = new CopyOnWriteArrayList<>();
                    }
                    queuedCandidates.add(candidate);
                }
            } else if (type.equals("offer") || type.equals("answer")) {
                // Cleared before the new remote description is applied, so candidates that arrive
                // meanwhile are queued until onSetSuccess sets the flag again.
                remoteDescriptionSet = false;
                String sdp = data.getString("sdp").replaceAll("\\\\/", "/");
                SessionDescription sessionDescription = new SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(type), sdp);
                String log = "setRemoteDescription: sdp =" + sessionDescription;
                executor.execute(new SetRemoteDescriptionRunnable(this, sessionDescription));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 全局socket监听
     */
    @Override
    public void onDisconnected() {
        // Notifies every listener with onReady on the executor thread. Holding the list's monitor
        // is required when iterating a Collections.synchronizedList.
        Runnable defaultHandler = new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (ClientListener listener : listeners) {
                        listener.onReady();
                    }
                }
            }
        };
        executor.execute(defaultHandler);
    }

    /**
     * Moves the payload types of a named codec to the front of the first m= line for audio or
     * video. For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with "a=rtpmap:98 H264/90000"
     * becomes "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97". The input is returned unchanged when there
     * is no such m= line, no matching rtpmap, or no payload list.
     */
    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        final String[] lines = sdpDescription.split("\r\n");
        final String mLineStart = isAudio ? "m=audio " : "m=video ";
        int mLineIndex = -1;
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(mLineStart)) {
                mLineIndex = i;
                break;
            }
        }
        if (mLineIndex == -1) {
            StringHelper.log("No mediaDescription line, so can't prefer ", codec, "PeerConnectionClient");
            return sdpDescription;
        }

        // Payload types with name |codec|, stored as strings.
        final List<String> codecPayloadTypes = new ArrayList<>();
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        final String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        final Pattern p = Pattern.compile(pattern);
        for (final String line : lines) {
            final Matcher m = p.matcher(line);
            if (m.matches()) {
                codecPayloadTypes.add(m.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            StringHelper.log("No payload types with name ", codec, "PeerConnectionClient");
            return sdpDescription;
        }

        // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
        final String mLine = lines[mLineIndex];
        final List<String> origLineParts = Arrays.asList(mLine.split(" "));
        final String newMLine;
        // Three fields or fewer means media, port and protocol with no payload types to reorder.
        if (origLineParts.size() <= 3) {
            newMLine = null;
        } else {
            final List<String> header = origLineParts.subList(0, 3);
            final List<String> unpreferredPayloadTypes =
                    new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
            // removeAll drops every occurrence of the preferred types so they are not listed twice
            // after being moved to the front.
            unpreferredPayloadTypes.removeAll(codecPayloadTypes);
            // Reconstruct the line with |codecPayloadTypes| moved to the beginning of the payload
            // types.
            final List<String> newMLineParts = new ArrayList<>();
            newMLineParts.addAll(header);
            newMLineParts.addAll(codecPayloadTypes);
            newMLineParts.addAll(unpreferredPayloadTypes);
            newMLine = join(newMLineParts, " ", false /* delimiterAtEnd */);
        }
        if (newMLine == null) {
            return sdpDescription;
        }

        lines[mLineIndex] = newMLine;
        // Rejoined with CRLF plus a trailing CRLF, so the result always ends with a line break
        // even when the input did not.
        return join(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
    }

    /**
     * Joins with the delimiter between elements, plus one at the end when requested. For example,
     * ["a","b"] with "," gives "a,b", or "a,b," with delimiterAtEnd. An empty input gives "" even
     * with delimiterAtEnd.
     */
    public static String join(Iterable<? extends CharSequence> elements, String delimiter, boolean delimiterAtEnd) {
        String result;
        Iterator<? extends CharSequence> elementIterator = elements.iterator();
        if (!elementIterator.hasNext()) {
            result = "";
        } else {
            StringBuilder sb = new StringBuilder(elementIterator.next());
            while (elementIterator.hasNext()) {
                sb.append(delimiter).append(elementIterator.next());
            }
            if (delimiterAtEnd) {
                sb.append(delimiter);
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Requires a non-null peerConnection. Queued candidates are applied in arrival order and the
     * list is then discarded, so later early candidates start a new list in handleSignalPayload.
     */
    public static void drainQueuedCandidates(PeerConnectionClient client) {
        if (client.queuedCandidates != null) {
            int size = client.queuedCandidates.size();
            for (final IceCandidate candidate : client.queuedCandidates) {
                client.peerConnection.addIceCandidate(candidate);
            }
            client.queuedCandidates = null;
        }
    }

    /**
     * DTLS-SRTP is requested as optional, while receiving both audio and video is mandatory for
     * every offer or answer built with sdpConstraints.
     */
    public static void createConstraints(PeerConnectionClient client) {
        client.pcConstraints = new MediaConstraints();
        client.pcConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        client.sdpConstraints = new MediaConstraints();
        client.sdpConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        client.sdpConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    /**
     * Needs factory, pcConstraints and config.dataChannelConfig already set. It replaces
     * queuedCandidates with a fresh empty list, so candidates queued before this call are
     * discarded. It opens a data channel labelled "message" and attaches the shared local video
     * track to videoSink when one is set.
     */
    public static void createPeerConnection(PeerConnectionClient client) {
        client.queuedCandidates = new CopyOnWriteArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig =
                new PeerConnection.RTCConfiguration(WebRtcManager.instance.iceServers);
        client.peerConnection = client.factory.createPeerConnection(rtcConfig, client.pcConstraints, client.peerObserver);
        DataChannel.Init init = new DataChannel.Init();
        init.ordered = client.config.dataChannelConfig.ordered;
        init.negotiated = client.config.dataChannelConfig.negotiated;
        init.maxRetransmits = client.config.dataChannelConfig.maxRetransmits;
        init.maxRetransmitTimeMs = client.config.dataChannelConfig.maxRetransmitTimeMs;
        init.id = client.config.dataChannelConfig.id;
        init.protocol = client.config.dataChannelConfig.protocol;
        client.dataChannel = client.peerConnection.createDataChannel("message", init);
        client.dataChannelObserver = client.new DataChannelObserver();
        client.dataChannel.registerObserver(client.dataChannelObserver);

        if (client.videoSink != null) {
            WebRtcManager.instance.videoTrack.addSink(client.videoSink);
        }
    }

    /**
     * Callbacks arrive on WebRTC's own threads, and most of them re-post their work onto the
     * executor.
     */
    public class PeerConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            String log = "onSignalingChange: " + newState;
            signalingState = newState;
            if (newState == PeerConnection.SignalingState.STABLE) {
                makingOffer = false;
                if (negotiationNeeded) {
                    startNegotiation();
                }
            }
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            String log = "onIceConnectionChange: " + newState;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (newState == PeerConnection.IceConnectionState.COMPLETED
                            || newState == PeerConnection.IceConnectionState.CONNECTED) {
                        setState(State.CONNECTED);
                    } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        executor.execute(new NotifyStateRunnable(PeerConnectionClient.this));
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        if (active)
                            executor.execute(new CreateOfferRunnable(PeerConnectionClient.this));
                    }
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            String log = "onIceGatheringChange: newState =" + newState;
            if (newState == PeerConnection.IceGatheringState.COMPLETE) {
                JSONObject data;
                try {
                    data = new JSONObject();
                    data.put("type", "candidate-complete");
                    JSONObject tt = new JSONObject();
                    tt.put("type", "chat-signal");
                    tt.put("data", data);
                    signalingClient.sendMessage(tt.toString(), remoteSocketId, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onIceCandidate(final IceCandidate iceCandidate) {
            String log = "onIceCandidate: candidate =" + iceCandidate;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("type", "candidates");
                        data.put("candidate", iceCandidate.sdp);
                        data.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                        data.put("sdpMid", iceCandidate.sdpMid);
                        JSONObject tt = new JSONObject();
                        tt.put("type", "chat-signal");
                        tt.put("data", data);
                        signalingClient.sendMessage(tt.toString(), remoteSocketId, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            String log = "onIceCandidatesRemoved: candidates =" + candidates;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    executor.execute(new RemoveIceCandidatesRunnable(PeerConnectionClient.this, candidates));
                }
            });
        }

        @Override
        public void onRenegotiationNeeded() {
            boolean isConnected = active;
            if (initiator) {
                if (!isConnected) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("type", "chat-negotiation-needed");
                        signalingClient.sendMessage(data.toString(), remoteSocketId, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    negotiationNeeded = true;
                    if (signalingState == null ||
                            signalingState == PeerConnection.SignalingState.STABLE) {
                        startNegotiation();
                    }
                }
            }
        }

        @Override
        public void onAddStream(final MediaStream stream) {
            String log = "onAddStream: stream =" + stream;
            String addLog = "onRemoteStreamAdd mediaStream = " + stream;
            executor.execute(new NotifyStreamRunnable(PeerConnectionClient.this, stream));
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null) {
                        return;
                    }
                    if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                        return;
                    }
                    if (stream.videoTracks.size() == 1) {
                        remoteVideoTrack = stream.videoTracks.get(0);
                        remoteVideoTrack.setEnabled(true);
                        remoteVideoTrack.addRenderer(new VideoRenderer(remoteRenderer));
                    }
                    if (stream.audioTracks.size() == 1) {
                        remoteAudioTrack = stream.audioTracks.get(0);
                        remoteAudioTrack.setEnabled(true);
                    }
                }
            });
        }

        @Override
        public void onRemoveStream(final MediaStream stream) {
            String log = "onRemoveStream: stream =" + stream;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteVideoTrack = null;
                }
            });
        }

        @Override
        public void onDataChannel(final DataChannel handler) {
            String log = "onDataChannel: DataChannel =" + handler;
            if (dataChannelObserver != null)
                handler.registerObserver(dataChannelObserver);
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            String log = "onAddTrack: mediaStreams =" + mediaStreams;
        }
    }

    // Observes SDP creation and application results.
    public class PeerSdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            String origSdpLog = "onCreateSuccess: origSdp =" + origSdp;
            // 设置H264,返回新sdp
            String sdpDescription = preferCodec(origSdp.description, "H264", false);
            final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);

            try {
                JSONObject message = new JSONObject();
                message.put("type", sdp.type.canonicalForm());
                message.put("sdp", sdp.description);
                if (peerConnection != null) {
                    String setLD = "Set local SDP from " + sdp.type;
                    peerConnection.setLocalDescription(sdpObserver, sdp);
                }
                JSONObject tt = new JSONObject();
                tt.put("type", "chat-signal");
                tt.put("data", message);
                signalingClient.sendMessage(tt.toString(), remoteSocketId, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSetSuccess() {
            if (peerConnection == null) {
                return;
            }
            if (signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER ||
                    signalingState == PeerConnection.SignalingState.STABLE) {
                if (queuedCandidates != null && queuedCandidates.size() > 0) {
                    drainQueuedCandidates(PeerConnectionClient.this);
                }
                remoteDescriptionSet = true;
                if (signalingState == PeerConnection.SignalingState.STABLE
                        && state == State.CONNECTED
                        && negotiationNeeded) {
                    startNegotiation();
                }
            }
            // This side answers when it is CONNECTING without a local description, which is the
            // first remote offer, or when it is already CONNECTED and a new remote offer is
            // pending.
            if (state == State.CONNECTING && peerConnection.getLocalDescription() == null) {
                initiator = true;
                executor.execute(new CreateAnswerRunnable(PeerConnectionClient.this));
            } else if (state == State.CONNECTED &&
                    signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
                initiator = true;
                executor.execute(new CreateAnswerRunnable(PeerConnectionClient.this));
            }
        }

        @Override
        public void onCreateFailure(String s) {
            try {
                JSONObject data = new JSONObject();
                data.put("type", "chat-closed");
                signalingClient.sendMessage(data.toString(), remoteSocketId, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            setState(State.READY);
        }

        @Override
        public void onSetFailure(String s) {
            try {
                JSONObject data = new JSONObject();
                data.put("type", "chat-closed");
                signalingClient.sendMessage(data.toString(), remoteSocketId, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            setState(State.READY);
        }
    }

    /**
     * 监听DataChannel回调
     */
    public class DataChannelObserver implements DataChannel.Observer {
        @Override
        public void onBufferedAmountChange(long l) {
        }

        @Override
        public void onStateChange() {
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            try {
                ByteBuffer data = buffer.data;
                // Decoding a read-only view advances only that view's position, leaving
                // buffer.data untouched. Invalid UTF-8 throws, and the catch below drops the
                // message.
                final CharBuffer charBuffer = Charset.forName("UTF-8").newDecoder().decode(data.asReadOnlyBuffer());

                executor.execute(new NotifyMessageRunnable(PeerConnectionClient.this, lastRemoteId, charBuffer.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Simple class that can be used to save a reference to a VideoRenderer instance and then
     * route all calls to this instance.  This can be used to break dependencies between objects,
     * where you want to provide a VideoRenderer, but where the object supplying the renderer
     * does not know yet where to route the calls.
     */
    public static class RendererProxy implements VideoRenderer.Callbacks {
        public VideoRenderer.Callbacks target;

        public synchronized void setTarget(VideoRenderer.Callbacks target) {
            this.target = target;
        }

        @Override
        public synchronized void renderFrame(VideoRenderer.I420Frame frame) {
            if (target == null) {
                Logging.d("PeerConnectionClient", "Dropping frame in proxy because target is null.");
                VideoRenderer.renderFrameDone(frame);
                return;
            }

            target.renderFrame(frame);
        }
    }

    /**
     * Same forwarding idea for VideoSink. With no target, frames are dropped silently, and
     * setTarget can switch outputs while frames keep arriving.
     */
    public static class SinkProxy implements VideoSink {
        public VideoSink target;

        public synchronized void setTarget(VideoSink target) {
            this.target = target;
        }

        @Override
        public synchronized void onFrame(VideoFrame frame) {
            if (target == null) {
                return;
            }
            target.onFrame(frame);
        }
    }
}
