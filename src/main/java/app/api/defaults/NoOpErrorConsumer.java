/*
 * RxJava consumer of throwables that discards each error without logging or rethrowing it.
 */
package app.api.defaults;

import io.reactivex.functions.Consumer;

public class NoOpErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
