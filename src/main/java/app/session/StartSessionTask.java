/*
 * Builds the session's media constraints and then its peer connection, in that order.
 */
package app.session;

public final class StartSessionTask implements Runnable {
    public final ChatPeerClient session;

    @Override
    public final void run() {
        try {
            ChatPeerClient client = session;
            ChatPeerClient.createMediaConstraints(client);
            client = session;
            ChatPeerClient.createPeerConnection(client);
            return;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public StartSessionTask(ChatPeerClient session) {
        this.session = session;
    }
}
