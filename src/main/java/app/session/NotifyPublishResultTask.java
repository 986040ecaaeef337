package app.session;

/**
 * Hands the JSON text to each session listener's onPeerMessage. In CallManager this fires
 * onInvited and may send chat-accepted.
 */
public final class NotifyPublishResultTask implements Runnable {
    public final ChatPeerClient session;
    public final String json;

    @Override
    public final void run() {
        for(ChatPeerClient.ChatListener listener : session.listeners ) {
            listener.onPeerMessage(json);
        }
    }

    public NotifyPublishResultTask(ChatPeerClient session, String s) {
        this.session = session;
        json = s;
    }
}
