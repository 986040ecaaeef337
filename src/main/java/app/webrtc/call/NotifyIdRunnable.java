/*
 * Passes the given id string to onPeerMessage on every listener registered with the client, in
 * list order, when run.
 */
package app.webrtc.call;

public class NotifyIdRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final String id;

    public NotifyIdRunnable(PeerConnectionClient session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onPeerMessage(id);
        }
    }
}
