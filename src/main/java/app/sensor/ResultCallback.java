/*
 * Receives string messages and then a single completion signal.
 */
package app.sensor;

public interface ResultCallback {
    void onMessage(String message);

    void onFinished();
}
