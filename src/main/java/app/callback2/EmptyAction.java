package app.callback2;

import o0OOO0oO.OooOO0O_2;

/**
 * No-op action for callers that require an action but need nothing done.
 */
public class EmptyAction implements OooOO0O_2 {
    @Override
    public void run() throws Exception {

    }
}
