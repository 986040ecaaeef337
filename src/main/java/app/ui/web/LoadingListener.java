/*
 * Callback that receives the new loading state as one boolean.
 */
package app.ui.web;

public interface LoadingListener {
    void onLoadingStateChanged(boolean newIsLoading);
}
