/*
 * Forwards web page load progress to the progress bar in the page activity's view binding.
 */
package app.activity.page2;

import app.webview.client.ProgressCallback;

import com.live.videochat.module.activities.pages.ActivityPageActivity;

public class ProgressBinder implements ProgressCallback {

    public final ActivityPageActivity activity;

    public ProgressBinder(ActivityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // While the binding is null, progress updates are ignored.
        if (activity.binding == null) {
            return;
        }
        activity.binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progressCurrent) {
        if (activity.binding == null) {
            return;
        }
        activity.binding.progressBar.setProgress(progressCurrent);
    }
}
