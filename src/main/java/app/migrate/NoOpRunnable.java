package app.migrate;

/**
 * Runnable that does nothing. The "no" button of the login reminder dialog runs it, so that choice
 * leaves everything as it was.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
