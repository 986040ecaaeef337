package dispatch.core.runtime;

/**
 * A unit of work a task queue runs.
 */
public interface Task2 extends Runnable {
}
