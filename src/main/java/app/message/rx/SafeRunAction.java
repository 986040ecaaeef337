/*
 * Action that runs the stored Runnable and skips a null one. Any Exception it throws is printed
 * and not passed to the stream.
 */
package app.message.rx;

import io.reactivex.functions.Action;

public final class SafeRunAction implements Action {
    public final Runnable action;

    public SafeRunAction(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() throws Exception {
        try {
            Runnable action = this.action;
            if (action != null) {
                action.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
