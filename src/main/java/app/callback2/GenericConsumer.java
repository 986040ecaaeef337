/*
 * No-op consumer of any type whose accept ignores its argument.
 */
package app.callback2;

import io.reactivex.functions.Consumer;

public class GenericConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {

    }
}
