/*
 * Removes the given ICE candidates from the client's peer connection, after first calling
 * drainQueuedCandidates on the client; nothing happens when the connection is null.
 */
package app.webrtc.call;

import org.webrtc.IceCandidate;

public class RemoveIceCandidatesRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final IceCandidate[] candidates;

    public RemoveIceCandidatesRunnable(PeerConnectionClient session, IceCandidate[] candidates) {
        this.session = session;
        this.candidates = candidates;
    }

    @Override
    public void run() {
        if (session.peerConnection == null) return;
        PeerConnectionClient.drainQueuedCandidates(session);
        session.peerConnection.removeIceCandidates(candidates);
    }
}
