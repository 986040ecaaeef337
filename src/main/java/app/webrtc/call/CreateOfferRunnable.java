/*
 * Requests an SDP offer from the client's peer connection using its shared observer and
 * constraints, and skips the request when the connection is null.
 */
package app.webrtc.call;

public class CreateOfferRunnable implements Runnable {

    public final PeerConnectionClient session;

    public CreateOfferRunnable(PeerConnectionClient session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.peerConnection != null) {
            session.peerConnection.createOffer(session.sdpObserver, session.sdpConstraints);
        }
    }
}
