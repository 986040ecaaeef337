package app.scroll;

/**
 * 只执行一次的任务包装，附带延迟时间
 */
public final class DelayedRunnable implements Runnable {

    public Runnable task;
    public long delayMillis;

    public DelayedRunnable(Runnable task) {
        this.task = task;
    }

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    /**
     * 执行
     */
    @Override
    public final void run() {
        // Any Throwable from the task is thrown on to the caller.
        try {
            if (task != null) {
                task.run();
                // Cleared only after a normal return, so later runs do nothing. A task that threw
                // stays set and runs again.
                task = null;
            }
        } catch (Throwable t) {
            throw t;
        }
    }
}
