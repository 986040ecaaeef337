/*
 * RxJava Action whose run has no effect; the constructor keeps nothing from its handler.
 */
package app.call.connect;

import io.reactivex.functions.Action;

public class EmptyAction implements Action {
    public EmptyAction(UnlockResultHandler handler) {
    }

    @Override
    public void run() throws Exception {
    }
}
