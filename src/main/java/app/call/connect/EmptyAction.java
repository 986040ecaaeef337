package app.call.connect;

import OooOO0.OooO0O0.Oooo000.OooO00o;

/**
 * Does nothing; the handler argument is not kept.
 */
public class EmptyAction implements OooO00o {
    public EmptyAction(UnlockResultHandler handler) {
    }

    @Override
    public void run() throws Exception {
    }
}
