/*
 * Receives RecordTimer's remaining seconds and the end of the recording window.
 */
package app.audio;

public interface TickListener {
    void onTick(long seconds);

    void onFinish();
}
