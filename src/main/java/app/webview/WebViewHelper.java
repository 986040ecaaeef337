/*
 * Builds page urls that carry the session's jid, language and app identity, and applies one shared
 * configuration to a WebView along with the given clients and JavaScript bindings.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.LocaleSetter;

import java.util.Map;

import builder.MessageBuilder;
import app.account.SessionManager;

@SuppressWarnings({"unused"})
public final class WebViewHelper {

    public static String buildUrl(String url) throws Exception {
        return MessageBuilder.newBuilder(url, "?plat=android&jid=")
                .append(SessionManager.getCurrentJid())
                .append("&lang=").append(LocaleSetter.getInstance().getActiveLocale().getLanguage())
                .append("&packageName=").append("com.live.videochat.india")
                .append("&versionCode=").append(34)
                .toString();
    }

    @SuppressLint("JavascriptInterface")
    public static void setupWebView(WebView webView, Map<String, JsCallback> bindings, ProgressChromeClient chromeClient, PageWebViewClient webViewClient) {
        final String rel = DeviceUtils.signatureHash;

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The app cache lives in the application's cache directory, read through the global App
        // instance.
        String appCachePath = App.instance.getCacheDir().getPath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.setBackgroundColor(webView.getContext().getResources().getColor(R.color.homeRecycleViewBackground));
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // LOAD_DEFAULT uses cached resources while they are valid and fetches them otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }

        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }

        if (bindings != null) {
            // Each map key becomes the JavaScript global name under which its callback object is
            // exposed to pages.
            for (String key : bindings.keySet()) {
                webView.addJavascriptInterface(bindings.get(key), key);
            }
        }
    }


}
