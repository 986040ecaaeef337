/*
 * Wraps a Runnable so that it runs at most once: after the delegate returns, the reference is
 * cleared and later run calls do nothing. If the delegate throws, the reference is kept and the
 * exception propagates.
 */
package app.util2;

public class DelayedRunnable implements Runnable {

    public Runnable delegate = null;
    public long delayMillis;

    public DelayedRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    public DelayedRunnable(Runnable delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (delegate != null) {
                delegate.run();
                delegate = null;
            }
        } catch (Throwable t) {
            throw t;
        }
    }

}
