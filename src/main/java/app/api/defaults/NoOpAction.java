/*
 * RxJava Action whose run body is empty, so invoking it has no effect.
 */
package app.api.defaults;

import io.reactivex.functions.Action;

public class NoOpAction implements Action {

    @Override
    public void run() throws Exception {
    }
}
