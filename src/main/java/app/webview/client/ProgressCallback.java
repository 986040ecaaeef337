/*
 * Receives page load progress: a View visibility constant and a value from 0 to 100.
 */
package app.webview.client;

public interface ProgressCallback {

    void setProgressVisibility(int visibility);

    void setProgress(int newProgress);

}
