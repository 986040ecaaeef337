/*
 * Stand-in for ren.yale.android.cachewebviewlib.WebViewCacheInterceptor (CacheWebView library),
 * which no registry serves: the WebView resource cache. This stand-in caches nothing; it keeps
 * the context its Builder was given, so pages load straight from the network.
 */
package ren.yale.android.cachewebviewlib;

import android.content.Context;

public class WebViewCacheInterceptor {

    public final Context context;

    public WebViewCacheInterceptor(Builder builder) {
        this.context = builder.context;
    }

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
