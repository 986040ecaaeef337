/*
 * Receives the last seconds of the recording countdown, then a finish signal.
 */
package app.audio;

public interface CountdownListener {
    void onTick(long countdownTime);

    void onFinish();
}
