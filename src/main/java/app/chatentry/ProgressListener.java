/*
 * Mirrors WebView load progress and progress visibility onto the page's progress bar. The page
 * argument is accepted but not stored.
 */
package app.chatentry;

import app.databinding2.WebHeaderBaseBinding;
import app.webview.client.ProgressCallback;

public class ProgressListener implements ProgressCallback {

    public final WebHeaderBaseBinding binding;

    public ProgressListener(ActivityPageView page, WebHeaderBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // A null binding turns both updates into no-ops.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progress) {
        if (binding == null) {
            return;
        }
        binding.progressBar.setProgress(progress);
    }
}
