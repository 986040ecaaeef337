/*
 * Passes the given text to onPeerClosed on every listener registered with the client, in list
 * order, when run.
 */
package app.webrtc.call;

public class NotifyTextRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final String text;

    public NotifyTextRunnable(PeerConnectionClient session, String text) {
        this.session = session;
        this.text = text;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onPeerClosed(text);
        }
    }
}
