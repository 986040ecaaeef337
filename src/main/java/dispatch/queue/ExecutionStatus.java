package dispatch.queue;

/**
 * The shared states of a queue.
 */
public final class ExecutionStatus {
    /** Not registered with the scheduler: tasks are taken as they are. */
    public static final ExecutionState IDLE = task -> task;

    private ExecutionStatus() {
    }
}
