package dispatch.queue;

/**
 * What a thread queue is built with: its scheduler and its thread's priority.
 */
public final class ThreadConfig {
    public final Scheduler scheduler;
    public final int priority;

    public ThreadConfig(Scheduler scheduler, int priority) {
        this.scheduler = scheduler;
        this.priority = priority;
    }
}
