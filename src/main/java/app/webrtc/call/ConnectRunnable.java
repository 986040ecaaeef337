/*
 * Builds the client's constraints and then its peer connection, in that order; any exception from
 * either step is printed and swallowed, so the caller sees no failure.
 */
package app.webrtc.call;

public class ConnectRunnable implements Runnable {

    public final PeerConnectionClient session;

    public ConnectRunnable(PeerConnectionClient session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            PeerConnectionClient.createConstraints(session);
            PeerConnectionClient.createPeerConnection(session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
