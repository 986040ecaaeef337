/*
 * Runs a stored Runnable either as an RxJava Action or as a Throwable consumer. Both entry points
 * share run, which skips a null action and prints Exceptions instead of rethrowing them.
 */
package app.chat.rx;

import io.reactivex.functions.Action;
import functions.ResultConsumer;

public final class SafeRunnable implements ResultConsumer, Action {

    public final Runnable action;

    public SafeRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void accept(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
        run();
    }

    @Override
    public void run() throws Exception {
        try {
            if (action != null) action.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
