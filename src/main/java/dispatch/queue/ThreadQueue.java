/*
 * A task queue bound to one worker thread. Posts from other threads go into a concurrent queue and
 * signal the worker, while posts from the worker itself go into a plain local list. The queue
 * registers with its config's scheduler when built, has no parent, and rejects setConfig.
 */
package dispatch.queue;

import dispatch.core.runtime.QueueConfig;
import dispatch.core.runtime.RunnableTask;
import dispatch.core.runtime.Task2;
import dispatch.core.runtime.queue.worker.WorkerLoop;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ThreadQueue implements TaskQueue {

	public final LinkedList<Task2> localTasks = new LinkedList<>();

	public final ConcurrentLinkedQueue<Task2> crossThreadTasks = new ConcurrentLinkedQueue<>();

	public final LinkedList<Task2> finishTasks = new LinkedList<>();

	public final WorkerThread thread;

	public volatile String name;

	public final ThreadConfig config;

	public ThreadQueue(ThreadConfig config, WorkerThread thread) {
		this.thread = thread;
		this.config = config;
		// The label is the thread name followed by the config's priority.
		this.name = thread.getName() + " pritority: " + config.priority;
		// Registration happens in the constructor, so every instance is known to its scheduler
		// before any post.
		this.config.scheduler.addQueue(this);
	}

	@Override
	@Deprecated
	public void execute(Runnable runnable) {
		post(new RunnableTask(runnable));
	}

	@Override
	public String getLabel() {
		return name;
	}

	@Override
	public void post(Task2 task) {
		// Posts from other threads are signalled to the worker, which requires the thread to be a
		// WorkerLoop, or the cast throws.
		if (Thread.currentThread() != thread) {
			crossThreadTasks.add(task);
			((WorkerLoop) thread).workSignal.signal();
		} else {
			// Only the owning thread reaches this branch, so the unsynchronized list is enough.
			localTasks.add(task);
		}
	}

	@Override
	public LinkedList<Task2> getFinishTasks() {
		return finishTasks;
	}

	@Override
	public QueueConfig.QueueType getQueueType() {
		return QueueConfig.QueueType.THREAD_QUEUE;
	}

	@Override
	public Scheduler getScheduler() {
		return config.scheduler;
	}

	@Override
	public void postDelayed(long timeout, TimeUnit unit, Task2 task) {
		config.scheduler.delayed.schedule(task, this, timeout, unit);
	}

	@Override
	public void onShutdown() {

	}

	@Override
	public QueueConfig getParent() {
		// Thread queues have no parent config.
		return null;
	}

	@Override
	public void setConfig(QueueConfig config) {
		throw new UnsupportedOperationException();
	}
}
