/*
 * Runs posted tasks one at a time by posting itself as a single runnable to its parent. Tasks
 * posted from other threads go into a concurrent queue and call trySchedule, where the scheduled
 * flag lets the queue be posted to its parent only once until run clears it. Run moves those tasks
 * into runningTasks and runs them until the list empties or isFinished holds. It then runs the
 * finish actions, restores the previous Scheduler.current and reschedules itself if work is left.
 * Tasks posted from inside a running task skip the concurrent queue and run in the same pass.
 */
package dispatch.queue;

import dispatch.core.runtime.QueueConfig;
import dispatch.core.runtime.RunnableTask;
import dispatch.core.runtime.Task2;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialQueue extends BaseQueue implements TaskQueue {

	/**
	 * Set by trySchedule's compare-and-set and cleared near the end of run, so the queue is never
	 * posted to its parent twice at once.
	 */
	public final AtomicBoolean scheduled = new AtomicBoolean();

	public final ConcurrentLinkedQueue<Task2> incomingTasks = new ConcurrentLinkedQueue<>();

	public final LinkedList<Task2> runningTasks = new LinkedList<>();

	public final LinkedList<Task2> finishTasks = new LinkedList<>();

	/**
	 * Holds a value only on the thread inside run, which lets post tell an in-run caller from any
	 * other thread.
	 */
	public final ThreadLocal<Boolean> inExecution = new ThreadLocal<>();

	public volatile String label;

	public ExecutionState state = ExecutionStatus.IDLE;

	public boolean checked = false;

	public SerialQueue(String label) {
		this.label = label;
	}

	@Override
	@Deprecated
	public void execute(Runnable task) {
		post(new RunnableTask(task));
	}

	/*
		fetch tasks from external -> run -> execute finish actions -> reschedule or idle
	 */

	@Override
	public void run() {
		updateState();
		boolean idle = false;
		// The previous queue is kept and restored in the finally block so a run nested inside
		// another queue's run hands Scheduler.current back.
		final var prevQueue = Scheduler.current.get();
		Scheduler.current.set(this);
		inExecution.set(true);
		try {
			while (true) {
				Task2 task = incomingTasks.poll();
				// no more tasks from other threads
				if (task == null) {
					break;
				}
				runningTasks.add(task);
			}
			while (true) {
				if (isFinished()) {
					break;
				}
				Task2 task = runningTasks.poll();
				// no more tasks
				if (task == null) {
					break;
				}
				try {
					task.run();
				} catch (Throwable e) {
					// A throwing task goes to the thread's handler and the loop carries on with
					// the next task.
					var current = Thread.currentThread();
					current.getUncaughtExceptionHandler().uncaughtException(current, e);
				}
			}
		} finally {
			for (Runnable action : finishTasks) {
				action.run();
			}
			finishTasks.clear();
			inExecution.remove();
			Scheduler.current.set(prevQueue);
			// lets schedule as soon as possible to allow other tasks execute
			scheduled.set(false);

			// own scheduling
			idle = (incomingTasks.isEmpty() && runningTasks.isEmpty());
			// see if we need to reschedule
			if (!isFinished() && !idle) {
				// The flag is cleared before the emptiness check, so a post after the clear
				// schedules itself, while a post before it sees the flag set but is caught by this
				// check.
				trySchedule();
			}
		}
	}

	@Override
	public void onShutdown() {
	}

	@Override
	public String toString() {
		return label == null ? "serial queue" : "serial queue { label: \"" + label + "\" }";
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void post(Task2 task) {
		// Every task is wrapped by the current state before it is queued.
		task = state.wrap(task);
		// runningTasks is a plain list, so only the thread inside run adds to it directly, and its
		// own loop picks the task up without rescheduling.
		if (inExecution.get() != null) {
			// in execution
			runningTasks.add(task);
		} else {
			// from external thread
			incomingTasks.add(task);
			trySchedule();
		}
	}

	@Override
	public LinkedList<Task2> getFinishTasks() {
		return finishTasks;
	}

	@Override
	public QueueConfig.QueueType getQueueType() {
		return QueueConfig.QueueType.SERIAL_QUEUE;
	}

	@Override
	public Scheduler getScheduler() {
		// A queue without a parent has no scheduler to reach, so this throws.
		if (parent == null) {
			throw new UnsupportedOperationException();
		}
		return parent.getScheduler();
	}

	@Override
	public void onYield() {
		trySchedule();
	}

	@Override
	public void onWakeUp() {
		trySchedule();
	}

	// registers with the scheduler while checked or paused, otherwise unregisters
	public final void updateState() {
		// Registers with the scheduler once, on going from IDLE, and unregisters once, on going
		// back to IDLE.
		if (checked || getScheduler().paused) {
			if (state == ExecutionStatus.IDLE) {
				state = new ExecutingState(this);
				var scheduler = getScheduler();
				scheduler.addQueue(this);
			}
		} else {
			if (state != ExecutionStatus.IDLE) {
				state = ExecutionStatus.IDLE;
				getScheduler().removeQueue(this);
			}
		}
	}

	public void trySchedule() {
		// If two threads post at once, only the one whose compare-and-set succeeds posts the queue
		// to its parent.
		if (scheduled.compareAndSet(false, true)) {
			parent.post(this);
		}
	}

	@Override
	public void postDelayed(long timeout, TimeUnit unit, Task2 task) {
		getScheduler().delayed.schedule(task, this, timeout, unit);
	}
}
