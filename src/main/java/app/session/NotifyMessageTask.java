package app.session;

/**
 * Delivers msgbody to each session listener through onError. CallManager forwards that text to
 * CallListener.onMessageReceived.
 */
public final class NotifyMessageTask implements Runnable {
    public final ChatPeerClient session;
    public final String peid;
    public final String msgbody;

    @Override
    public final void run() {
        for(ChatPeerClient.ChatListener listener : session.listeners ) {
            listener.onError(msgbody);
        }
    }

    public NotifyMessageTask(ChatPeerClient session, String peerId, String message) {
        this.session = session;
        peid = peerId;
        msgbody = message;
    }
}
