/*
 * On each ChatEvent it receives, asks the owning SessionManager to reload account info with no
 * completion callback; other input types throw ClassCastException.
 */
package app.account;

import functions.ResultConsumer;
import chat.event.ChatEvent;

public final class RefreshConsumer implements ResultConsumer {

    public final SessionManager owner;

    public RefreshConsumer(SessionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ChatEvent event = (ChatEvent) o;
        this.owner.refreshAccountInfo(null);
    }
}
