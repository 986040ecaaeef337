package app.session;

/**
 * Runs after the connection of a call dropped on the side that started the call: negotiates the
 * session again (a new offer), as StartSessionTask and CreateOfferTask do for the first one.
 */
public final class RestartTask implements Runnable {
    public final ChatPeerClient session;

    public RestartTask(ChatPeerClient session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.startNegotiation();
    }
}
