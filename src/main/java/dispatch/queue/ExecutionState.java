package dispatch.queue;

import dispatch.core.runtime.Task2;

/**
 * How a queue takes in newly posted tasks.
 */
public interface ExecutionState {
    Task2 wrap(Task2 task);
}
