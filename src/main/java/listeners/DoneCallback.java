/*
 * Callback with a single no-argument method signalling that work finished.
 */
package listeners;

public interface DoneCallback {
    void onDone();
}
