/*
 * Forwards one key and value pair to onPeerSignal on every listener registered with the client, in
 * list order, when the task runs.
 */
package app.webrtc.call;

public class NotifyMessageRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final String key;
    public final String value;

    public NotifyMessageRunnable(PeerConnectionClient session, String key, String value) {
        this.session = session;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onPeerSignal(key, value);
        }
    }
}
