package app.webview.client;

import web.cache.intercept.core.FirstListConsumer;
import eventparams.ParamMap;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Serves WebView requests through the shared ParamMap when one is set. Returning null lets WebView
 * fetch the resource itself.
 */
public class InterceptingWebViewClient extends CallbackWebViewClient {

    public InterceptingWebViewClient(Callback callback) {
        super(callback);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ParamMap paramMap = FirstListConsumer.getInstance().paramMap;
        // With no map yet, no request is intercepted.
        if (paramMap == null) {
            return null;
        }

        return paramMap.intercept(request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        ParamMap paramMap = FirstListConsumer.getInstance().paramMap;
        if (paramMap == null) {
            return null;
        }

        return paramMap.intercept(url);
    }

}
