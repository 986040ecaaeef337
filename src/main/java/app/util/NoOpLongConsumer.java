/*
 * RxJava consumer of Long items whose accept discards the value.
 */
package app.util;

import io.reactivex.functions.Consumer;

public class NoOpLongConsumer implements Consumer<Long>{
    @Override
    public void accept(Long aLong) throws Exception {
        // do nothing
    }
}
