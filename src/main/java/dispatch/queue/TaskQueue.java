package dispatch.queue;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import dispatch.core.runtime.QueueConfig;
import dispatch.core.runtime.Task2;

/**
 * A queue tasks are posted to; finish tasks run after each pass.
 */
public interface TaskQueue extends QueueConfig, Executor {

    String getLabel();

    LinkedList<Task2> getFinishTasks();

    QueueConfig.QueueType getQueueType();

    void postDelayed(long timeout, TimeUnit unit, Task2 task);

    void onShutdown();

    QueueConfig getParent();

    void setConfig(QueueConfig config);

    /** The running task gave way; the queue may reschedule itself. */
    default void onYield() {
    }

    /** The scheduler resumed; the queue may reschedule itself. */
    default void onWakeUp() {
    }
}
