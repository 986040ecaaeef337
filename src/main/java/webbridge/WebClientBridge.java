package webbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import collection.BaseParamMap;
import eventparams.ParamMap;

/**
 * Page client of the payment web views: tells its listener when a page starts, finishes or fails
 * (with the error code and description). Clear {@link #listener} when the host goes away.
 */
public class WebClientBridge extends WebViewClient {

    public interface Listener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onPageError(String url, ParamMap error);
    }

    public Listener listener;

    public WebClientBridge(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only the page itself counts; failed sub-resources do not.
        if (listener != null && request != null && request.isForMainFrame()) {
            ParamMap<String, String> params = new BaseParamMap<>();
            params.put("error_code", String.valueOf(error.getErrorCode()));
            params.put("error_msg", String.valueOf(error.getDescription()));
            listener.onPageError(String.valueOf(request.getUrl()), params);
        }
    }
}
