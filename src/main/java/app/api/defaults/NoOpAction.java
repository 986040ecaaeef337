package app.api.defaults;

import OooOO0.OooO0O0.Oooo000.OooO00o;

/**
 * Its run body is empty and stands in where an action must be supplied.
 */
public class NoOpAction implements OooO00o {

    @Override
    public void run() throws Exception {
    }
}
