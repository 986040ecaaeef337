/*
 * Stand-in for ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst (CacheWebView
 * library), which no registry serves: the process-wide holder of the WebView cache interceptor.
 */
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {

    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    public WebViewCacheInterceptor interceptor;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder != null) {
            interceptor = builder.build();
        }
    }

    /** The cached response for the request; this stand-in caches nothing, so WebView loads it. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    /** The cached response for the url; this stand-in caches nothing, so WebView loads it. */
    public WebResourceResponse interceptRequest(String url) {
        return null;
    }
}
