package dispatch.core.runtime;

/**
 * Wraps a plain Runnable as a queue task.
 */
public final class RunnableTask implements Task2 {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
