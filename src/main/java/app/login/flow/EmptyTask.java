package app.login.flow;

import io.reactivex.functions.Action;

/** Completion action that does nothing. */
public final class EmptyTask implements Action {

    /**
     * Completion action for the user refresh that runs after login.
     */
    @Override
    public void run() throws Exception {
    }
}
