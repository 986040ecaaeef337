package app.migrate;

import o0OOO0oO.OooOO0O_2;

/**
 * Completion action that does nothing, used for the user refresh after chat login.
 */
public final class NoOpAction implements OooOO0O_2 {
    @Override
    public final void run() throws Exception {
    }
}
