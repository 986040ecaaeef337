/*
 * Reacts to each ChatEvent it receives by asking the SessionManager to request the account info
 * again, with no callback.
 */
package app.account;

import io.reactivex.functions.Consumer;
import chat.event.ChatEvent;

public class StoreResetSubscriber implements Consumer<ChatEvent> {

    public final SessionManager store;

    public StoreResetSubscriber(SessionManager store) {
        this.store = store;
    }

    @Override
    public void accept(ChatEvent event) {
        store.requestAccountInfo(null);
    }
}
