package app.login.flow;

import OooOO0.OooO0O0.Oooo000.OooO00o;

/** Completion action that does nothing. */
public final class EmptyTask implements OooO00o {

    /**
     * Completion action for the user refresh that runs after login.
     */
    @Override
    public void run() throws Exception {
    }
}
