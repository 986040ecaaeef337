package app.call.connect;

import app.chat.model.PresenceState;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Keeps the latest presence on the host; TimeoutRunnable logs it on exit.
 */
public class SessionConsumer implements OooO0o_2 {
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
