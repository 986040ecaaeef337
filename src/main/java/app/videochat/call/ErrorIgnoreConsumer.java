/*
 * Shared RxJava consumer whose accept casts its argument to Throwable and does nothing further
 * with it.
 */
package app.videochat.call;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    private ErrorIgnoreConsumer() {
    }

    @Override
    public final void accept(Object object) {
        Throwable error = (Throwable) object;
    }
}
