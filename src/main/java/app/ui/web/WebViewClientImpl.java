package app.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps page navigation inside the fragment's WebView and hides the progress bar once a page has
 * finished loading.
 */
public final class WebViewClientImpl extends WebViewClient {

    public final WebFragment fragment;

    public WebViewClientImpl(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
