/*
 * Requests an SDP answer from the client's peer connection through the shared observer and
 * constraints, first clearing the active flag; it does nothing when no connection exists.
 */
package app.webrtc.call;

public class CreateAnswerRunnable implements Runnable {

    public final PeerConnectionClient session;

    public CreateAnswerRunnable(PeerConnectionClient session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.peerConnection != null) {
            session.active = false;
            session.peerConnection.createAnswer(session.sdpObserver, session.sdpConstraints);
        }
    }
}
