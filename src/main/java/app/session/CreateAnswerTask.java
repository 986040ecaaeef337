/*
 * Marks the session as answering rather than initiating, then asks the peer connection for an SDP
 * answer using the session's observer and constraints.
 */
package app.session;

import org.webrtc.PeerConnection;

public final class CreateAnswerTask implements Runnable {
    public final ChatPeerClient session;

    @Override
    public final void run() {
        // With no peer connection, the initiator flag is left unchanged as well.
        if(session.peerConnection != null) {
            session.initiator = false;
            PeerConnection connection = session.peerConnection;
            connection.createAnswer(session.sdpObserver, session.sdpConstraints);
        }
    }

    public CreateAnswerTask(ChatPeerClient session) {
        this.session = session;
    }
}
