/*
 * Notifies each session listener that a remote stream arrived; the stream itself is not passed to
 * the listeners. In CallManager, the second such event establishes the call.
 */
package app.session;

import org.webrtc.MediaStream;

public final class StreamAddedTask implements Runnable {
    public final ChatPeerClient session;
    public final MediaStream stream;

    @Override
    public final void run() {
        for(ChatPeerClient.ChatListener listener : session.listeners ) {
            listener.onStreamAdded();
        }
    }

    public StreamAddedTask(ChatPeerClient session, MediaStream stream) {
        this.session = session;
        this.stream = stream;
    }
}
