/*
 * Wraps each submitted command so that an Exception it throws is logged as a warning under the tag
 * Executor instead of reaching the delegate executor; Errors are not caught and still propagate.
 */
package transport;

import java.util.concurrent.Executor;


public final class LoggingExecutor implements Executor {
    public final Executor delegate;

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(new LoggingRunnable(command));
    }

    public LoggingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public static final class LoggingRunnable implements Runnable {
        public final Runnable delegate;

        public LoggingRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            try {
                this.delegate.run();
            } catch (Exception e) {
                android.util.Log.w("Executor", e);
            }
        }
    }
}
