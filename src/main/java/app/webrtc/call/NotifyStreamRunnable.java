/*
 * Hands the given remote media stream to onRemoteStream on every listener of the client, in list
 * order, each time the task runs.
 */
package app.webrtc.call;

import org.webrtc.MediaStream;

public class NotifyStreamRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final MediaStream stream;

    public NotifyStreamRunnable(PeerConnectionClient session, MediaStream stream) {
        this.session = session;
        this.stream = stream;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ClientListener sessionListener : session.listeners) {
            sessionListener.onRemoteStream(stream);
        }
    }
}
