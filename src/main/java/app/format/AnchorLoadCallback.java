/*
 * Callback contract for reporting that a load is running, has finished or has failed.
 */
package app.format;

public interface AnchorLoadCallback {
    void onLoading();

    void onLoaded();

    void onFailed();
}
