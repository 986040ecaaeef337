package dispatch.queue;

/**
 * A thread that serves one thread queue.
 */
public class WorkerThread extends Thread {
    public WorkerThread(String name) {
        super(name);
    }
}
