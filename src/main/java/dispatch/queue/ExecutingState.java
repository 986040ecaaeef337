package dispatch.queue;

import dispatch.core.runtime.Task2;

/**
 * A queue registered with its scheduler (checked or paused): each task marks the queue as the
 * current one while it runs, so nested posts reach the same queue.
 */
public final class ExecutingState implements ExecutionState {
    public final TaskQueue queue;

    public ExecutingState(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public Task2 wrap(final Task2 task) {
        return () -> {
            TaskQueue previous = Scheduler.current.get();
            Scheduler.current.set(queue);
            try {
                task.run();
            } finally {
                Scheduler.current.set(previous);
            }
        };
    }
}
