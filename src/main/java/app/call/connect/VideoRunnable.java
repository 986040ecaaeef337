/*
 * Wraps a BaseVideoCallFragment so its onCallReady can run as a Runnable.
 */
package app.call.connect;

public class VideoRunnable implements Runnable {
    public final BaseVideoCallFragment target;

    public VideoRunnable(BaseVideoCallFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.onCallReady();
    }
}
