/*
 * Generic RxJava consumer whose accept discards each item it receives.
 */
package app.api.defaults;

import io.reactivex.functions.Consumer;

public class NoOpConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T o) throws Exception {
    }
}
