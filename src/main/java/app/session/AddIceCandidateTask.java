/*
 * Runnable that adds one remote ICE candidate to the session's peer connection. peerConnection is
 * read when the task runs, so a task that runs while it is null does nothing.
 */
package app.session;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

public final class AddIceCandidateTask implements Runnable {
    public final ChatPeerClient session;
    public final IceCandidate iceCandidate;

    @Override
    public final void run() {
        if(session.peerConnection != null) {
            PeerConnection connection = session.peerConnection;
            connection.addIceCandidate(iceCandidate);
        }
    }

    public AddIceCandidateTask(ChatPeerClient session, IceCandidate candidate) {
        this.session = session;
        iceCandidate = candidate;
    }
}
