/*
 * Callback that receives the exception when an operation fails.
 */
package app.transport;

public interface ErrorCallback {
    void onError(Exception exception);
}
