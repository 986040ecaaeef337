/*
 * Action wrapping a Runnable: null is skipped, and an Exception from run is printed and swallowed.
 * Errors, which are not Exceptions, still propagate.
 */
package app.message.rx;

import io.reactivex.functions.Action;

public final class SafeRunnableAction implements Action {
    public final Runnable action;

    public SafeRunnableAction(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() throws Exception {
        try {
            Runnable runnable = this.action;
            if (runnable != null) {
                runnable.run();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
