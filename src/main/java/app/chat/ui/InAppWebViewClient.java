package app.chat.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InAppWebViewClient extends WebViewClient {

    public final ChatListFragment host;

    public InAppWebViewClient(ChatListFragment host) {
        this.host = host;
    }

    /**
     * Every link loads in this same WebView, and each navigation attaches a new
     * ChatWebChromeClient(false) from the host.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        view.setWebChromeClient(host.new ChatWebChromeClient(false));
        return true;
    }
}
