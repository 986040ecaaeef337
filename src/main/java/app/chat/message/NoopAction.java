package app.chat.message;

import OooOO0.OooO0O0.Oooo000.OooO00o;

/**
 * Completion callback that does nothing. The helper argument is not kept.
 */
public class NoopAction implements OooO00o {

    public NoopAction(MessageListHelper helper) {
    }

    @Override
    public void run() throws Exception {

    }
}
