package dispatch.core.runtime.queue.worker;

import dispatch.queue.WorkerThread;

/**
 * A worker thread that sleeps until work is signalled.
 */
public class WorkerLoop extends WorkerThread {
    public final Signal workSignal = new Signal();

    public WorkerLoop(String name) {
        super(name);
    }

    /** Wakes the worker when work arrives; await() returns at once if a signal came first. */
    public static final class Signal {
        private boolean signalled;

        public synchronized void signal() {
            signalled = true;
            notifyAll();
        }

        public synchronized void await() throws InterruptedException {
            while (!signalled) {
                wait();
            }
            signalled = false;
        }
    }
}
