/*
 * Applies a remote session description to the client's peer connection after rewriting its SDP
 * text with preferCodec for H264. The original type is kept, the result is reported to the
 * client's shared SDP observer, and nothing happens when no connection exists.
 */
package app.webrtc.call;

import org.webrtc.SessionDescription;

public class SetRemoteDescriptionRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final SessionDescription description;

    public SetRemoteDescriptionRunnable(PeerConnectionClient session, SessionDescription description) {
        this.session = session;
        this.description = description;
    }

    @Override
    public void run() {
        if (session.peerConnection == null) return;
        String sdpDescription = description.description;
        // Prefer H264
        sdpDescription = PeerConnectionClient.preferCodec(sdpDescription, "H264", true);
        // A new description object carries the rewritten text; the incoming one is left as it was.
        SessionDescription sdp = new SessionDescription(description.type, sdpDescription);
        session.peerConnection.setRemoteDescription(session.sdpObserver, sdp);
    }

}
