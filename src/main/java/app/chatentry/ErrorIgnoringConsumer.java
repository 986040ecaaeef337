/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and drops it.
 */
package app.chatentry;

import io.reactivex.functions.Consumer;
public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
