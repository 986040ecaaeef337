/*
 * Mirrors WebView load progress onto the page's progress bar: onProgress sets the bar's value and
 * setProgressVisibility its visibility, passing each value through unchanged.
 */
package app.chat.entry;

import app.databinding.WebGameBinding;
import app.webview.ProgressListener;

public final class WebProgressListener implements ProgressListener
{
    public final WebGameBinding binding;

    public WebProgressListener(final WebGameBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onProgress(final int n) {
        this.binding.progressBar.setProgress(n);
    }

    @Override
    public final void setProgressVisibility(final int visibility) {
        this.binding.progressBar.setVisibility(visibility);
    }
}
