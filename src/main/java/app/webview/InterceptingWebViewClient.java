/*
 * Routes every resource request the WebView makes through a shared cache interceptor, while
 * keeping the page callbacks of its parent client.
 */
package app.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public final class InterceptingWebViewClient extends PageWebViewClient {
    public InterceptingWebViewClient(PageListener pageListener) {
        super(pageListener);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(webResourceRequest);
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
    }
}
