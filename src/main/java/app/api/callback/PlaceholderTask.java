/*
 * Serves as an RxJava Action whose four constructor values stay in final fields for the object's
 * lifetime.
 */
package app.api.callback;

import io.reactivex.functions.Action;

/* Holds its arguments; running it does nothing. */
public final class PlaceholderTask implements Action {
    private final String firstArg;
    private final String secondArg;
    private final boolean flagArg;
    private final String lastArg;

    public PlaceholderTask(String first, String second, boolean flag, String last) {
        firstArg = first;
        secondArg = second;
        flagArg = flag;
        lastArg = last;
    }

    /**
     * Returns at once without throwing, so a chain that runs it simply continues.
     */
    @Override
    public final void run() {
    }
}
