/*
 * Mirrors web page loading progress onto the binding's progress bar, setting both its visibility
 * and its value. A null binding makes both calls no-ops.
 */
package app.chat.entry;

import app.databinding.WebPageBinding2;

import app.webview.ProgressListener;

public final class ProgressViewBinder implements ProgressListener {
    public final WebPageBinding2 binding;

    @Override // app.webview.ProgressListener
    public final void setProgressVisibility(int i) {
        WebPageBinding2 webPageBinding2 = this.binding;
        if (webPageBinding2 == null) {
            return;
        }
        webPageBinding2.progressBar.setVisibility(i);
    }

    @Override // app.webview.ProgressListener
    public final void onProgress(int i) {
        if (this.binding == null) {
            return;
        }
        this.binding.progressBar.setProgress(i);
    }

    public ProgressViewBinder(WebPageBinding2 webPageBinding2) {
        this.binding = webPageBinding2;
    }
}
