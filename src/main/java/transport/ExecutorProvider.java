package transport;

import java.util.concurrent.Executors;

import inject.Provider;

/**
 * An {@link Executor} provider.
 *
 * <p>All created {@link Executor} are wrapped to log exceptions.
 */
public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        // Each call builds a new single-thread executor, so tasks on one instance run one at a
        // time, in order.
        return new LoggingExecutor(Executors.newSingleThreadExecutor());
    }

    public static final class InstanceHolder {
        public static final ExecutorProvider instance = new ExecutorProvider();
    }
}
