package app.greet;

/**
 * Error handler for the greet send chain. A null throwable is ignored.
 */
public final class ErrorLogConsumer implements OooOO0.OooO0O0.Oooo000.OooO0o_2 {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }
    }
}
