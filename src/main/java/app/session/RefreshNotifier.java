/*
 * When run, calls onDisconnected on each listener in the given ChatPeerClient's listeners
 * collection.
 */
package app.session;

public final class RefreshNotifier implements Runnable {

    public final ChatPeerClient listener;

    /**
     * 通知所有监听者
     */
    @Override
    public final void run() {
        for (ChatPeerClient.ChatListener listener : listener.listeners)
            listener.onDisconnected();
    }

    public RefreshNotifier(ChatPeerClient l) {
        listener = l;
    }
}
