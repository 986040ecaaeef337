/*
 * Reports the client's remote socket id, read at run time, to onPeerError on every registered
 * listener.
 */
package app.webrtc.call;

public class NotifyStateRunnable implements Runnable {

    public final PeerConnectionClient session;

    public NotifyStateRunnable(PeerConnectionClient session) {
        this.session = session;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onPeerError(session.remoteSocketId);
        }
    }
}
