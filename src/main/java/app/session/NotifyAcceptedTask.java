package app.session;

/**
 * Calls onAccepted on every listener registered with the session. In CallManager that reaches
 * CallListener.onAccepted.
 */
public final class NotifyAcceptedTask implements Runnable {
    public final ChatPeerClient session;
    public final String peid;

    @Override
    public final void run() {
        for(ChatPeerClient.ChatListener listener : session.listeners ) {
            listener.onAccepted();
        }
    }

    public NotifyAcceptedTask(ChatPeerClient session, String peerId) {
        this.session = session;
        peid = peerId;
    }
}
