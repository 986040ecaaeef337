/*
 * Forwards the web chrome client's load progress to the result page's progress bar.
 */
package app.chatentry;

import app.databinding2.WebViewBaseBinding;
import app.webview.client.ProgressCallback;

public class LoadingProgressListener implements ProgressCallback {
    public final WebViewBaseBinding binding;

    public LoadingProgressListener(HomeWebController owner, WebViewBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Both calls go straight to the view, so they must arrive on the UI thread.
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }
}
