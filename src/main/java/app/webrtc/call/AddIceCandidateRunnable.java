/*
 * Adds one ICE candidate to the client's peer connection when run; if the connection is null at
 * that moment, the candidate is dropped.
 */
package app.webrtc.call;

import org.webrtc.IceCandidate;

public class AddIceCandidateRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final IceCandidate candidate;

    public AddIceCandidateRunnable(PeerConnectionClient session, IceCandidate candidate) {
        this.session = session;
        this.candidate = candidate;
    }

    @Override
    public void run() {
        if (session.peerConnection != null) {
            session.peerConnection.addIceCandidate(candidate);
        }
    }

}
