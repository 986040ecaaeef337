/*
 * No-op consumer for Throwable values that ignores every error passed in.
 */
package app.callback2;

import io.reactivex.functions.Consumer;

public class ThrowableConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
