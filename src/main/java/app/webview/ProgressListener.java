/*
 * Receives page progress values and a View visibility constant for the progress indicator.
 */
package app.webview;

public interface ProgressListener {
    void onProgress(int progress);
    void setProgressVisibility(int visibility);
}
