package app.migrate;

import io.reactivex.functions.Action;

/**
 * Rx Action that does nothing. loginChat uses it as the completion handler of its user update.
 */
public final class NoOpAction implements Action {
    @Override
    public final void run() throws Exception {
    }
}
