/*
 * Runs one WebRTC chat session with a remote peer, driven by JSON frames from a signaling client.
 * onMessage sends "chat-signal" frames to handleChatSignal, which handles ICE candidates and
 * offers or answers, and sends other frames to handleControlMessage, which handles invitations,
 * acceptance, closing and negotiation requests by changing callState and queuing tasks. Most work
 * is queued on a single-thread executor, so tasks run one at a time in the order they were queued.
 * The negotiation flags and the pending candidate list are guarded by lock. SdpHandler and
 * PeerObserver receive WebRTC callbacks and send local descriptions and candidates back as
 * "chat-signal" frames, and ChannelObserver decodes data channel text for listeners.
 * createMediaConstraints must run before createPeerConnection, because the second passes
 * pcConstraints to the factory.
 */
package app.session;

import android.util.Log;

import app.signaling.SignalingClient;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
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

public final class ChatPeerClient implements SignalingClient.SignalingListener {

	/**
	 * the peer id of the last accepted chat. used when passing on data channel messages
	 */
	public static String lastPeerId = null;
	/**
	 * A single thread means listener callbacks, SDP work and teardown never overlap, and each runs
	 * after everything queued before it.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	
	/**
	 * call params
	 */
	public CallParams params;

	/**
	 * observer for peerconnection state events
	 */
	public PeerObserver peerObserver = null;

	/**
	 * observer for creating and setting session descriptions
	 */
	public SdpHandler sdpObserver = null;

	/**
	 * the webrtc factory
	 */
	public PeerConnectionFactory factory;

	/**
	 * the webrtc peerconnection
	 */
	public PeerConnection peerConnection;


	/**
	 * stream/tracks
	 */
	public MediaStream mediaStream;
	
	/**
	 * track renderers
	 */
	public VideoRenderer.Callbacks remoteProxyRenderer;
    public VideoSink remoteProxySink;
	public VideoTrack remoteVideoTrack;
    public AudioTrack remoteAudioTrack;

	/**
	 * peer connection constraints
	 */
	public MediaConstraints pcConstraints;

	/**
	 * default sdp constraints
	 */
	public MediaConstraints sdpConstraints;

	/**
	 * true once this side has started creating a local description
	 */
	public boolean offering = false;

	/**
	 * The last state reported by onSignalingChange. It stays null until the first report, and
	 * onRenegotiationNeeded treats null like STABLE.
	 */
	public PeerConnection.SignalingState signalingState;

	/**
	 * true if we started this call
	 */
	public boolean initiator;

	/**
	 * negotiation state
	 */
	public boolean negotiationInProgress = false;
	/**
	 * Set when a negotiation is asked for while one is running, or when the remote side asks for
	 * one. It is acted on once signaling returns to STABLE.
	 */
	public boolean negotiationPending;
	/**
	 * Holds remote candidates that arrive before a remote description is applied. It is null until
	 * first needed or until createPeerConnection runs, and draining sets it back to null.
	 */
	public CopyOnWriteArrayList<IceCandidate> pendingCandidates;
	/**
	 * Cleared when a new offer or answer arrives and set again in onSetSuccess. It decides whether
	 * a candidate is added now or held.
	 */
	public boolean remoteDescriptionSet = false;

	/**
	 * the id of the remote peer
	 */
	public String peerId;


	/**
	 * data channel
	 */
	public ChannelObserver dataObserver;
	private DataChannel dataChannel;

	/**
	 * possible states for a web rtc call
	 */
	@SuppressWarnings("WeakerAccess")
	public static final int
			CALL_STATE_NONE = 1,
			CALL_STATE_OUTGOING = 2,
			CALL_STATE_INCOMING = 3,
			CALL_STATE_ACCEPTED = 4,
			CALL_STATE_APPROVED = 5,
			CALL_STATE_CONNECTED = 6;

	/**
	 * the state of the call
	 */
	public int callState = CALL_STATE_NONE;
	/**
	 * Guards the negotiation flags, remoteDescriptionSet and pendingCandidates, so buffering a
	 * candidate cannot interleave with draining the buffer.
	 */
	public final Object lock = new Object();
	public SignalingClient signalingChannel;
	
	/**
	 * the listeners
	 */
	public List<ChatListener> listeners;

	/**
	 * chat handler
	 */
	public ChatPeerClient(CallParams params, SignalingClient h) {
		this.signalingChannel = h;
		// Registering makes the signaling client deliver onConnected and onMessage to this
		// instance.
		h.addObserver(this);
		this.listeners = Collections.synchronizedList(new ArrayList<ChatListener>());
		this.params = params;
		this.offering = false;
		this.callState = CALL_STATE_NONE;
        this.initiator = false;
        this.negotiationInProgress = false;
        this.negotiationPending = false;
        this.remoteDescriptionSet = false;
        this.signalingState = null;
        this.pendingCandidates = null;
        this.peerObserver = new PeerObserver();
        this.sdpObserver = new SdpHandler();
	}

	@Override
	public final void onConnected () {
		// Listeners are told on the executor, so they hear onReady only after tasks queued earlier
		// have run.
		this.executor.execute(new Runnable() {
			@Override public final void run () {
				for (ChatListener l: listeners) {
					l.onReady();
				}
			}
		});
	}

	@Override
	public final void onMessage(String senderId, String data) {
		try {
			JSONObject frame = new JSONObject(data);
			// A frame without a string "type" throws JSONException, and the frame is dropped after
			// the stack trace is printed.
			String type = frame.getString("type");
			if (type.equals("chat-signal")) {
				handleChatSignal(frame.getString("data"));
			} else if (type.equals("stream-type")) {
				// payload is read but not used
				frame.getJSONObject("data");
			} else {
				// Every other type is handed on together with the sender id, which becomes peerId
				// if the type is "chat-accepted".
				handleControlMessage(frame, senderId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * update the call state; notifies once the call is connected
	 */
	public final void setCallState(int state) {
		// A repeated state is ignored, so LoadmoreNotifier is queued once per entry into
		// CONNECTED. When ICE reports CONNECTED and then COMPLETED, the notifier is queued only
		// once.
		if (callState != state) {
			callState = state;
			if (state == CALL_STATE_CONNECTED) {
				this.executor.execute(new LoadmoreNotifier(this));
			}
		}
	}



	/**
	 * negotiate
	 */
	public final void startNegotiation() {
		synchronized (this.lock) {
			// While a round is running, the request is only recorded. onSignalingChange starts it
			// again once the state is STABLE.
			if (negotiationInProgress) {
				negotiationPending = true;
			} else {
				negotiationInProgress = true;
				negotiationPending = false;
				// Only the initiator queues an offer. On the other side the round is marked as
				// running and ends when signaling next reaches STABLE.
				if (initiator) {
					offering = true;
					initiator = true;
					this.executor.execute(new CreateOfferTask(this));
				}
			}
		}
	}

	/**
	 * called when someone sends us control messages. contact request, contact denial, chat closed
	 * negotiation needed
	 * @param data incoming object
	 */
	public final void handleControlMessage(JSONObject data, String peerId) {
		String type;
		try {
			type = data.getString("type");
		} catch (JSONException e) {
			e.printStackTrace();
			// A control frame without a type is ignored.
			return;
		}

		if (type.equals("chat-invitation")) {
			setCallState(CALL_STATE_INCOMING);
			this.executor.execute(new NotifyPublishResultTask(this, peerId));
		} else if (type.equals("chat-denied")) {
			// nothing to do
		} else if (type.equals("chat-accepted")) {
			// The static copy is what ChannelObserver attaches to incoming data channel messages.
			this.peerId = peerId;
			ChatPeerClient.lastPeerId = peerId;
			// Only ACCEPTED or INCOMING move to APPROVED. For example, an OUTGOING call stays
			// OUTGOING here, but it still becomes the offerer below.
			if (callState == CALL_STATE_ACCEPTED || callState == CALL_STATE_INCOMING) {
				setCallState(CALL_STATE_APPROVED);
			}
			this.executor.execute(new NotifyAcceptedTask(this, peerId));
			offering = true;
			initiator = true;
			this.executor.execute(new CreateOfferTask(this));
		} else if (type.equals("chat-closed")) {
			
			// A close that arrives while our own call is still outgoing is ignored completely.
			if (callState == CALL_STATE_OUTGOING) {
				return;
			} else if (callState == CALL_STATE_INCOMING) {
				// An incoming call that is closed before approval only gets a refresh. There is no
				// peer connection to tear down in that state.
				this.executor.execute(new RefreshNotifier(this));
			}

			// An approved or connected call has its peer connection torn down here.
			if (callState == CALL_STATE_CONNECTED || callState == CALL_STATE_APPROVED) {
				closePeerConnection();
			}
		} else if (type.equals("chat-negotiation-needed")) {
			this.negotiationPending = true;
			// Outside STABLE the pending flag alone is enough, because onSignalingChange starts
			// negotiation when STABLE is reached.
			if (signalingState == PeerConnection.SignalingState.STABLE) {
				startNegotiation();
			}
		}
	}

	/**
	 * handles a chat-signal payload: remote ice candidates and offer/answer descriptions
	 * @param data the signal as json text
	 */
	public final void handleChatSignal(String data) {
		// Any chat-signal, even an empty one, promotes an accepted call to approved. onSetSuccess
		// needs APPROVED before it will create an answer.
		if (callState == CALL_STATE_ACCEPTED) {
			setCallState(CALL_STATE_APPROVED);
		}
		if (!data.equals("")) {
			try {
				// The regex matches a backslash followed by a slash and turns each such pair back
				// into a plain slash before parsing.
				JSONObject signal = new JSONObject(data.replaceAll("\\\\/", "/"));
				String type = signal.getString("type");
				if (type.equals("candidates")) {
					IceCandidate candidate = new IceCandidate(signal.getString("sdpMid"),
							signal.getInt("sdpMLineIndex"), signal.getString("candidate"));
					// Under the lock, the candidate either goes straight to the executor or into
					// the buffer, never both. onSetSuccess drains the buffer and sets the flag
					// under the same lock.
					synchronized (this.lock) {
						if (remoteDescriptionSet) {
							this.executor.execute(new AddIceCandidateTask(this, candidate));
						} else {
							// keep until the remote description is set
							if (pendingCandidates == null) {
								pendingCandidates = new CopyOnWriteArrayList<>();
							}
							pendingCandidates.add(candidate);
						}
					}
				} else if (type.equals("offer") || type.equals("answer")) {
					// Candidates that arrive after this point are buffered until the new
					// description has been applied and onSetSuccess sets the flag again.
					remoteDescriptionSet = false;
					String sdp = signal.getString("sdp").replaceAll("\\\\/", "/");
					SessionDescription description = new SessionDescription(
							SessionDescription.Type.fromCanonicalForm(type), sdp);
					this.executor.execute(new SetRemoteDescriptionTask(this, description));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}



	/**
	 * create peer connection according to rtc configuration
	 */
	public static void createPeerConnection(ChatPeerClient client) {
		// A new empty buffer replaces any earlier one, so candidates held before this call are not
		// kept.
		client.pendingCandidates = new CopyOnWriteArrayList<>();
		// The holder's list is passed as the ICE server list argument of RTCConfiguration.
		PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(
			PeerConnectionHolder.instance.tracks
		);
		client.peerConnection = client.factory.createPeerConnection(rtcConfig, client.pcConstraints, client.peerObserver);
		DataChannel.Init dcIni = new DataChannel.Init();
		// A CallParams built with a null marker makes this throw NullPointerException before any
		// data channel is created.
		Objects.requireNonNull(client.params.marker);
		dcIni.ordered = true;
		// An in-band channel (not negotiated) is announced to the remote side through the SDP,
		// which then gets onDataChannel. The -1 values leave the retransmit limits unset and let
		// the stack pick the stream id.
		dcIni.negotiated = false;
		dcIni.maxRetransmitTimeMs = -1;
		dcIni.maxRetransmits = -1;
		dcIni.id = -1;
		dcIni.protocol = "";
		DataChannel dc = client.peerConnection.createDataChannel("message", dcIni);
		// The observer is an inner-class instance because it calls back into this client's
		// executor.
		client.dataObserver = client.new ChannelObserver();
		dc.registerObserver(client.dataObserver);
		client.dataChannel = dc;
		// The sink is attached to the shared local video track from the holder, not to a remote
		// track.
		if (client.remoteProxySink != null) {
			PeerConnectionHolder.instance.localVideoTrack.addSink(client.remoteProxySink);
		}
	}

	/**
	 * release the remote audio track and close the peer connection on the executor
	 */
	public final void closePeerConnection() {
		// Teardown is queued, so tasks that were already waiting still run against the live
		// connection first.
		this.executor.execute(new Runnable() {
			@Override
            public final void run () {
                synchronized (ChatPeerClient.this) {
                    if (remoteAudioTrack != null) {
                        try {
                            // Any exception while muting is only printed, so closing still goes
                            // ahead.
                            remoteAudioTrack.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // close peerconnection
                    if (peerConnection != null) {
                        peerConnection.close();
                        if (dataChannel != null) {
                            dataChannel.unregisterObserver();
                            dataChannel.dispose();
                            dataChannel = null;
                        }
                        // The shared local stream is taken off first, so dispose does not dispose it.
                        if (mediaStream != null) {
                            peerConnection.removeStream(mediaStream);
                        }
                        // After disposal the field is nulled, and callbacks that check
                        // peerConnection for null stop early.
                        peerConnection.dispose();
                        peerConnection = null;
                    }

                    remoteProxyRenderer = null;
                    if (pendingCandidates != null) {
                        pendingCandidates.clear();
                        pendingCandidates = null;
                    }
                }
            }
        });
	}


	// parts

	/**
	 * prefer h264: moves the H264 payload types to the front of the media line
	 *
	 * @param sdp session description
	 * @param isAudio true if this is audio, false if its video
	 * @return modified session description
	 */
	@SuppressWarnings({"ConstantConditions", "SameParameterValue"})
	public static String preferH264(String sdp, boolean isAudio) {
		// The m-line is looked up as the first line starting with "m=audio " or "m=video ". The
		// rtpmap search below scans every line of the description.
		String[] lines = sdp.split("\r\n");
		int mLineIndex = -1;
		String mediatype = (isAudio)? "m=audio " : "m=video ";
		for (int i = 0; i < lines.length; ++i) {
			if (lines[i].startsWith(mediatype)) {
				mLineIndex = i;
				break;
			}
		}
		if (mLineIndex == -1) {
			Log.w("PeerConnectionClient", "No mediaDescription line, so can't prefer H264");
			return sdp;
		}

		// Search for the h264 playload on the list of codecs
		List<String> typeList = new ArrayList<>();
		// Captures the payload number from rtpmap lines that name H264 followed by one or more
		// "/number" parts, with an optional trailing carriage return.
		Pattern pattern = Pattern.compile("^a=rtpmap:(\\d+) H264(/\\d+)+[\r]?$");
		for (String a : lines) {
			Matcher matcher = pattern.matcher(a);
			if (matcher.matches()) {
			    typeList.add(matcher.group(1));
			}
		}

		if (typeList.isEmpty()) {
			Log.w("PeerConnectionClient", "No payload types with name H264");
			return sdp;
		} else {
			List<String> origLineParts = Arrays.asList(lines[mLineIndex].split(" "));
			List<String> newLineParts = null;
			// An m-line with three parts or fewer lists no payload types, so the SDP is returned
			// unchanged.
			if (origLineParts.size() <= 3) {
				newLineParts = null;
			} else {
				// Example: "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with H264 on 98 becomes "m=video
				// 9 UDP/TLS/RTP/SAVPF 98 96 97". The H264 types keep the order of their rtpmap
				// lines.
				List<String> header = origLineParts.subList(0, 3);
				List<String> unpreferredPayloads = new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
				// removeAll drops every copy of an H264 number, so no payload type appears twice
				// on the new line.
				unpreferredPayloads.removeAll(typeList);
				List<String> newLine = new ArrayList<>();
				newLine.addAll(header);
				newLine.addAll(typeList);
				newLine.addAll(unpreferredPayloads);
				newLineParts = newLine;
			}
			String newLine = (newLineParts == null)? null : join(newLineParts, " ", false);
			if (newLine != null) {
				String origLine = lines[mLineIndex];
				lines[mLineIndex] = newLine;
				// A trailing separator is added because each SDP line ends in CRLF, including the
				// last one.
				return join(Arrays.asList(lines), "\r\n", true);
			} else {
				return sdp;
			}
		}
	}

	/**
	 * join stuff in an iterable with a separator
	 * @param strings array of string
	 */
	public static String join(Iterable<? extends CharSequence> strings, String separator, boolean trailingseparator) {
		final Iterator<? extends CharSequence> iterator = strings.iterator();
		// The first element is written without a separator. For example, ["a","b"] with "," and
		// trailing true gives "a,b,". An empty iterable gives "" even when trailing is true.
		if (iterator.hasNext()) {
			StringBuilder sb = new StringBuilder(iterator.next());
			while (iterator.hasNext()) {
				sb.append(separator);
				sb.append(iterator.next());
			}
			if (trailingseparator) {
				sb.append(separator);
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * create the webrtc constraints
	 */
	public static void createMediaConstraints(ChatPeerClient client) {
		// peer connection constraints
		client.pcConstraints = new MediaConstraints();
		// The DTLS-SRTP key agreement flag goes in the optional list, so it is a preference rather
		// than a requirement.
		client.pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

		// streams to receive
		client.sdpConstraints = new MediaConstraints();
		// These mandatory entries ask for incoming audio and video in any offer or answer created
		// with sdpConstraints.
		client.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
		client.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
		
	}

	/**
	 * the data channel
	 */
	public final class ChannelObserver implements DataChannel.Observer {
		
		@Override
        public final void onBufferedAmountChange(long l) {

		}

		@Override
        public final void onStateChange () {

		}

		@Override
        public final void onMessage(final DataChannel.Buffer buffer) {
			try {
                // A fresh decoder reports malformed UTF-8 as an exception. That is caught below,
                // and the message is dropped.
                CharsetDecoder utf8Decoder = Charset.forName("UTF-8").newDecoder();
                // Decoding from a read-only view leaves the position of the channel's own buffer
                // untouched.
                ByteBuffer bytes = buffer.data.asReadOnlyBuffer();
                CharBuffer chars = utf8Decoder.decode(bytes);
                // The sender id given to listeners is the static lastPeerId, not this instance's
                // peerId.
                executor.execute(new NotifyMessageTask(ChatPeerClient.this, lastPeerId, chars.toString()));
			} catch (Exception ex) {
				ex.printStackTrace();
			}			
		}
	}
	/**
	 * sdp events
	 */
	public final class SdpHandler implements SdpObserver {

		@Override
		public final void onCreateFailure(String s) {
			try {
				JSONObject end = new JSONObject();
				end.put("type", "chat-closed");
				// On failure the peer is told the chat is closed and the call state is reset. The
				// peer connection itself is left in place.
				signalingChannel.sendMessage(end.toString(), peerId, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			setCallState(CALL_STATE_NONE);
		}

		@Override
		public final void onSetSuccess() {
			// Callbacks that arrive after closePeerConnection has nulled the connection are
			// ignored.
			if (peerConnection == null) {
                return;
            }
			// signalingState already shows the description just applied. HAVE_REMOTE_OFFER means a
			// remote offer was set and STABLE means an answer was set, and in both cases buffered
			// candidates can now be added.
			if (signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER || signalingState == PeerConnection.SignalingState.STABLE) {
				synchronized (lock) {
					if (pendingCandidates != null && pendingCandidates.size() > 0) {
						drainPendingCandidates(ChatPeerClient.this);
					}
					remoteDescriptionSet = true;
				}
				if (signalingState == PeerConnection.SignalingState.STABLE) {
					// Renegotiation queued during setup is only resumed once the call is
					// connected.
					if (callState == CALL_STATE_CONNECTED && negotiationPending) {
                        startNegotiation();
                    }
				}
			}

			// a remote offer was set and there is no local description yet:
			// create the local answer and send it
			if (callState == CALL_STATE_APPROVED && peerConnection.getLocalDescription() == null) {
				offering = true;
				executor.execute(new CreateAnswerTask(ChatPeerClient.this));
			} else if (callState == CALL_STATE_CONNECTED && signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
				offering = true;
				executor.execute(new CreateAnswerTask(ChatPeerClient.this));
			}
		}

		@Override
		public final void onSetFailure(String s) {
			try {
				JSONObject end = new JSONObject();
				end.put("type", "chat-closed");
				signalingChannel.sendMessage(end.toString(), peerId, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			setCallState(CALL_STATE_NONE);

		}

		@Override
		public final void onCreateSuccess(final SessionDescription sdp) {
			// Video payloads are reordered to prefer H264 before the description is both set
			// locally and sent, so both sides see the same SDP.
			SessionDescription newsdp = new SessionDescription(sdp.type, preferH264(sdp.description, false));
			// we must send sdp
			try {
				JSONObject object = new JSONObject();
				object.put("type", newsdp.type.canonicalForm());
				object.put("sdp", newsdp.description);

				// guard and set localdescription
				if (peerConnection != null) {
					// Passing sdpObserver routes the result of setting the local description back
					// into onSetSuccess or onSetFailure.
					peerConnection.setLocalDescription(sdpObserver, newsdp);
				}

				JSONObject data = new JSONObject();
				data.put("type", "chat-signal");
				// The description goes out nested under "data" of a "chat-signal" frame, which the
				// remote side's handleChatSignal reads.
				data.put("data", object);

				signalingChannel.sendMessage(data.toString(), peerId, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * peer events
	 */
	public final class PeerObserver implements PeerConnection.Observer {

		@Override
        public final void onIceCandidatesRemoved(final IceCandidate[] iceCandidates) {
			executor.execute(new Runnable() {
				@Override
                public void run () {
                    // The removal task is queued from inside another task, so it runs after
                    // anything queued in the meantime.
                    executor.execute(new RemoveIceCandidatesTask(ChatPeerClient.this, iceCandidates));
                }
			});
		}

		@Override
        public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
			// The recorded state is what onSetSuccess, handleControlMessage and
			// onRenegotiationNeeded check.
			ChatPeerClient.this.signalingState = signalingState;
			if (signalingState == PeerConnection.SignalingState.STABLE) {
				// Reaching STABLE ends the current round, and any request that waited on it is
				// started now.
				negotiationInProgress = false;
				if (negotiationPending) {
					startNegotiation();
				}
			}
		}

		@Override
		public final void onAddStream(final MediaStream stream) {
			// Listeners are notified by a task queued before the task that picks up the tracks.
			executor.execute(new StreamAddedTask(ChatPeerClient.this, stream));
			executor.execute(new Runnable() {
				@Override public final void run () {
                    if (peerConnection == null) {
                        return;
                    }

                    // A stream with more than one audio or video track is skipped entirely, so
                    // none of its tracks are set up.
                    if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                        return;
                    }
					if (stream.videoTracks.size() == 1) {
						remoteVideoTrack = stream.videoTracks.get(0);
						remoteVideoTrack.setEnabled(true);
						// The renderer wraps remoteProxyRenderer, whose target can be switched
						// later without touching the track.
						remoteVideoTrack.addRenderer(new VideoRenderer(remoteProxyRenderer));
					}
					if (stream.audioTracks.size() == 1) {
					    remoteAudioTrack = stream.audioTracks.get(0);
					    remoteAudioTrack.setEnabled(true);
                    }
                }
			});
		}

		@Override
        public final void onRemoveStream(final MediaStream stream) {
			executor.execute(new Runnable() {
				@Override
                public void run () {
                    // Only the video track reference is cleared. The audio track stays until
                    // closePeerConnection disables it.
                    remoteVideoTrack = null;
                }
			});
		}

		@Override
        public final void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
			executor.execute(new Runnable() {
				@Override
                public void run () {
					// CONNECTED and COMPLETED both map to CONNECTED, and setCallState ignores the
					// repeat.
					if (newState == PeerConnection.IceConnectionState.COMPLETED || newState == PeerConnection.IceConnectionState.CONNECTED) {
						setCallState(CALL_STATE_CONNECTED);
					} else if (newState == PeerConnection.IceConnectionState.FAILED) {
                        executor.execute(new RefreshNotifier(ChatPeerClient.this));
                    } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        // Only the initiator restarts after a disconnect, so the two sides do not
                        // both start a restart.
                        if (initiator) {
                            executor.execute(new RestartTask(ChatPeerClient.this));
                        }
                    }
				}
			});
		}

		@Override
		public final void onIceConnectionReceivingChange(boolean b) {
		}

		@Override
		public final void onIceCandidate(final IceCandidate iceCandidate) {
			executor.execute(new Runnable() {
				@Override
                public void run () {
					try {
						JSONObject object = new JSONObject();
						object.put("type", "candidates");
						// These keys match what handleChatSignal reads from a "candidates" signal
						// on the other side.
						object.put("candidate", iceCandidate.sdp);
						object.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
						object.put("sdpMid", iceCandidate.sdpMid);

						JSONObject data = new JSONObject();
						data.put("type", "chat-signal");
						data.put("data", object);

						signalingChannel.sendMessage(data.toString(), peerId, null);

					} catch (JSONException e) {

						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
			if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
				try {
					JSONObject object = new JSONObject();
					// handleChatSignal acts only on candidates, offer and answer, so a receiver of
					// this code ignores this marker.
					object.put("type", "candidate-complete");

					JSONObject data = new JSONObject();
					data.put("type", "chat-signal");
					data.put("data", object);

					signalingChannel.sendMessage(data.toString(), peerId, null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
			
		}

		@Override
		public final void onRenegotiationNeeded() {
			// the non-initiator asks the other side to negotiate
			if (offering) {
				// The answering side does not create offers. It asks the initiator, whose
				// handleControlMessage handles "chat-negotiation-needed".
				if (!initiator) {
					try {
						JSONObject data = new JSONObject();
						data.put("type", "chat-negotiation-needed");
						signalingChannel.sendMessage(data.toString(), peerId, null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					negotiationPending = true;
					// The initiator starts right away when signaling is stable or not yet
					// reported. Otherwise the pending flag waits for STABLE.
					if (signalingState == null || signalingState == PeerConnection.SignalingState.STABLE) {
						startNegotiation();
					}
				}
			}
		}

		@Override
        public final void onDataChannel(DataChannel dataChannel) {
			
			// A channel opened by the remote side shares the observer of our own channel. It has
			// no observer if none exists yet.
			if (dataObserver != null) {
				dataChannel.registerObserver(dataObserver);
			}
		}
	}

	/**
	 * interface for chat class events
	 */
	public interface ChatListener {
		void onClosed();

		void onError(String message);

		// client is ready
		void onReady();

		void onAccepted();

		void onDisconnected();

		void onPeerMessage(String message);

        void onStreamAdded();
	}

	/**
	 * marker required for the data channel settings
	 */
	public static final class EmptyTask {
	}

	/**
	 * proxy for the video renderer
	 */
	public final static class RendererProxy implements VideoRenderer.Callbacks {
		/**
		 * target switched between
		 */
		public VideoRenderer.Callbacks target;

		@Override
		public synchronized final void renderFrame(VideoRenderer.I420Frame i420Frame) {
			// A dropped frame must still be released with renderFrameDone, otherwise its buffer is
			// never returned.
			if (target == null) {
				Logging.d("PeerConnectionClient", "Dropping frame in proxy because target is null.");
				VideoRenderer.renderFrameDone(i420Frame);
				return;
			}

			target.renderFrame(i420Frame);
		}
	}

    /**
     * proxy for the video sink
     */
    public final static class SinkProxy implements VideoSink {
        /**
         * target switched between
         */
        public VideoSink target;

        @Override
        public synchronized final void onFrame(VideoFrame videoFrame) {
            // Unlike RendererProxy, frames are simply ignored when no target is set.
            if (target == null) {
                return;
            }
            VideoSink proxyVideoSink = target;
            proxyVideoSink.onFrame(videoFrame);
        }
    }

	/**
	 * call params
	 */
	public final static class CallParams {
		/**
		 * createPeerConnection requires this to be non-null.
		 */
		public final EmptyTask marker;

		public CallParams(EmptyTask ini) {
			this.marker = ini;
		}
	}

	/**
	 * add over new ice candidates
	 */
	public static void drainPendingCandidates(ChatPeerClient c) {
        // Each candidate is added directly on the calling thread, which needs peerConnection to be
        // non-null. onSetSuccess checks that and holds lock while calling.
        if (c.pendingCandidates != null) {
            Iterator<IceCandidate> psacks = c.pendingCandidates.iterator();
            while (psacks.hasNext()) {
                IceCandidate _ice = psacks.next();
                c.peerConnection.addIceCandidate(_ice);
            }
            // Setting the buffer to null makes the next early candidate in handleChatSignal start
            // a new list.
            c.pendingCandidates = null;
        }
    }
}
