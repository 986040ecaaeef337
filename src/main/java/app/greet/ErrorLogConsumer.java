package app.greet;

/**
 * Error handler for the greet send chain. A null throwable is ignored.
 */
public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }
    }
}
