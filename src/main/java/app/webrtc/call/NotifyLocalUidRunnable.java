/*
 * Reports the client's remote socket id to every listener's onPeerMatched; the id is read when the
 * task runs, not when it is created.
 */
package app.webrtc.call;

public class NotifyLocalUidRunnable implements Runnable {

    public final PeerConnectionClient session;

    public NotifyLocalUidRunnable(PeerConnectionClient session) {
        this.session = session;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onPeerMatched(session.remoteSocketId);
        }
    }
}
