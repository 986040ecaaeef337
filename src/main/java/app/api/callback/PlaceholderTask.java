package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO00o;

/* Holds its arguments; running it does nothing. */
public final class PlaceholderTask implements OooO00o {
    private final String firstArg;
    private final String secondArg;
    private final boolean flagArg;
    private final String lastArg;

    /**
     * The values are only stored and never read, so nulls are accepted.
     */
    public PlaceholderTask(String first, String second, boolean flag, String last) {
        firstArg = first;
        secondArg = second;
        flagArg = flag;
        lastArg = last;
    }

    @Override
    public final void run() {
    }
}
