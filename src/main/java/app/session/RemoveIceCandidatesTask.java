package app.session;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

/**
 * Removes a batch of ICE candidates from the session's peer connection, but only when that
 * connection exists when the task runs.
 */
public final class RemoveIceCandidatesTask implements Runnable {
    public final ChatPeerClient session;
    public final IceCandidate[] iceCandidates;

    @Override
    public final void run() {
        ChatPeerClient client = session;
        if(client.peerConnection != null) {
            client = session;
            // ChatPeerClient.drainPendingCandidates is always called before the removal, so that
            // step precedes removeIceCandidates. With no connection, neither runs.
            ChatPeerClient.drainPendingCandidates(client);
            PeerConnection connection = session.peerConnection;
            connection.removeIceCandidates(iceCandidates);
        }
    }

    public RemoveIceCandidatesTask(ChatPeerClient session, IceCandidate[] candidates) {
        this.session = session;
        iceCandidates = candidates;
    }
}
