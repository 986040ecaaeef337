/*
 * Lets a page report whether it is ready and be reset.
 */
package app.home.webview.callback;

public interface PageLifecycle {
    boolean isReady();

    void reset();
}
