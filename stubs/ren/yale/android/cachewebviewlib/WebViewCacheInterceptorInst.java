/*
 * Stand-in for ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst (CacheWebView
 * library), which no registry serves: the process-wide holder of the WebView cache interceptor.
 */
package ren.yale.android.cachewebviewlib;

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
}
