package dispatch.core.runtime;

import dispatch.queue.Scheduler;

/**
 * Where a queue runs: its parent takes the queue's run as a task and owns the scheduler.
 */
public interface QueueConfig {

    enum QueueType {
        SERIAL_QUEUE,
        THREAD_QUEUE
    }

    void post(Task2 task);

    Scheduler getScheduler();
}
