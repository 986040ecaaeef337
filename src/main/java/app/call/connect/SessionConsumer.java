/*
 * Copies each emitted PresenceState onto the fragment's presence field, which TimeoutRunnable
 * reads when it logs a timed-out hang-up.
 */
package app.call.connect;

import app.chat.model.PresenceState;

import io.reactivex.functions.Consumer;

public class SessionConsumer implements Consumer {
    public final BaseCallFragment this$0;

    public SessionConsumer(BaseCallFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        PresenceState state = (PresenceState) o;
        this.this$0.presence = state;
    }
}
