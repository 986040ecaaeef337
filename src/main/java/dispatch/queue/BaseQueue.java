package dispatch.queue;

import dispatch.core.runtime.QueueConfig;
import dispatch.core.runtime.Task2;

/**
 * A queue that runs as a task on its parent until it is shut down.
 */
public abstract class BaseQueue implements Task2 {
    public QueueConfig parent;
    public volatile boolean finished;

    public QueueConfig getParent() {
        return parent;
    }

    public void setConfig(QueueConfig config) {
        this.parent = config;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Marks the queue finished: tasks not yet run stay unrun. */
    public void shutdown() {
        finished = true;
        onShutdown();
    }

    public abstract void onShutdown();
}
