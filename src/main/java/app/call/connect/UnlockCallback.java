/*
 * Runs once the coin unlock is confirmed: asks callPricer to unlock the listener's prop for the
 * current user id and jid, then marks the message as replied.
 */
package app.call.connect;

import app.util.ValueCallback2;

public class UnlockCallback implements ValueCallback2 {
    public final UnlockClickListener this$1;

    public UnlockCallback(UnlockClickListener listener) {
        this.this$1 = listener;
    }

    @Override
    public void onValue(Object o) {
        Void ignore = (Void) o;

        this.this$1.host.callPricer.unlock(this.this$1.prop, this.this$1.host.currentUserId(),
                this.this$1.host.currentJid());
        BaseCallFragment.markMessageReplied(this.this$1.host);
    }
}
