package dispatch.queue;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import dispatch.core.runtime.Task2;

/**
 * Keeps the registered queues, the queue running on each thread, a pause flag and the delayed
 * posts.
 */
public class Scheduler {
    /** The queue whose task runs on this thread, or null. */
    public static final ThreadLocal<TaskQueue> current = new ThreadLocal<>();

    public volatile boolean paused;

    public final Delayed delayed = new Delayed();

    public final Set<TaskQueue> queues = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public void addQueue(TaskQueue queue) {
        queues.add(queue);
    }

    public void removeQueue(TaskQueue queue) {
        queues.remove(queue);
    }

    /** Resumes after a pause: every registered queue may reschedule. */
    public void wakeUp() {
        paused = false;
        for (TaskQueue queue : queues) {
            queue.onWakeUp();
        }
    }

    /** Posts tasks to their queue after a delay, from one timer thread. */
    public static final class Delayed {
        private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "queue-delayed");
            thread.setDaemon(true);
            return thread;
        });

        public void schedule(final Task2 task, final TaskQueue queue, long timeout, TimeUnit unit) {
            timer.schedule(() -> queue.post(task), timeout, unit);
        }
    }
}
