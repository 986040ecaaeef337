/*
 * Callback that receives a success flag, a cached flag and an int duration in one call.
 */
package app.format;

public interface ResultCallback {
    void onResult(boolean isSuccess, boolean isCached, int duration);
}
