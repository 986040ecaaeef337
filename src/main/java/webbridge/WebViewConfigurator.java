package webbridge;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * Prepares a payment web view: JavaScript and DOM storage on, each interface added under its
 * key, and the given clients set (a null chrome client leaves the default).
 */
public final class WebViewConfigurator {

    private WebViewConfigurator() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void configure(WebView webView, Map<String, WebInterface> interfaces,
                                 WebChromeClient chromeClient, WebViewClient client) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (interfaces != null) {
            for (Map.Entry<String, WebInterface> entry : interfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        if (client != null) {
            webView.setWebViewClient(client);
        }
    }
}
