/*
 * Single shared RxJava consumer; accept only casts the incoming object to Throwable and takes no
 * other action.
 */
package app.videochat.call;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object object) {
        Throwable error = (Throwable) object;
    }
}
