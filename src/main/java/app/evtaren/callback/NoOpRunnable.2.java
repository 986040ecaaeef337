package app.evtaren.callback;

/**
 * Used where an action is required but nothing should happen, such as the cancel branch in
 * confirmQuit.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
        // do nothing
    }
}
