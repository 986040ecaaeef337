/*
 * No-op action for places that need a completion callback but no work.
 */
package app.profile.edit;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override
    public void run() {
    }
}
