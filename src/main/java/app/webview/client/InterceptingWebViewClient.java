/*
 * Adds resource caching to CallbackWebViewClient while keeping its callback, navigation and error
 * behaviour. Both request-interception overloads ask the same shared interceptor instance.
 */
package app.webview.client;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Serves WebView requests through the WebView cache interceptor. Returning null lets WebView
 * fetch the resource itself.
 */
public class InterceptingWebViewClient extends CallbackWebViewClient {

    public InterceptingWebViewClient(Callback callback) {
        super(callback);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This request-based overload is used from API 21; the URL-only overload below serves
        // older WebViews.
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
    }

}
