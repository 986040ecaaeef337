/*
 * Stateless RxJava Consumer whose accept discards every value, exposed as one shared instance.
 */
package app.ui.dialog;

public final class ErrorIgnoringConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {}

    @Override public final void accept(Object value) {}
}
