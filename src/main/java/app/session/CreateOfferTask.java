/*
 * Asks the session's peer connection for an SDP offer with the session's observer and constraints.
 * It does nothing if the connection is null, and leaves initiator untouched.
 */
package app.session;

import org.webrtc.PeerConnection;

public final class CreateOfferTask implements Runnable {
    public final ChatPeerClient session;

    @Override
    public final void run() {
        if(session.peerConnection != null) {
            PeerConnection connection = session.peerConnection;
            connection.createOffer(session.sdpObserver, session.sdpConstraints);
        }
    }

    public CreateOfferTask(ChatPeerClient session) {
        this.session = session;
    }
}
