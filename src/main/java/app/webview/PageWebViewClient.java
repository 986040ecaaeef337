/*
 * Forwards page start, finish and error events from the WebView to an optional listener and
 * decides where navigations go. Links with http or https load in the same WebView, and other
 * schemes go to an external app through a view intent started from the view's activity. Each
 * failure reaches the listener once. On API 23 and later it arrives only through the request-based
 * overload and only for the main frame; on older versions it arrives through the legacy overload.
 */
package app.webview;

import app.webview.client.WebError;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.videochat.utility.UIHelper;

public class PageWebViewClient extends WebViewClient {
    /**
     * May be null, so every callback checks it before use.
     */
    public PageListener listener;

    public interface PageListener {
        void onPageStarted2(String url);

        void onPageFinished2(String url);

        void onError(WebError webError);
    }


    public PageWebViewClient(PageListener pageListener) {
        this.listener = pageListener;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageStarted2(url);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageFinished2(url);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        PageListener pageListener = this.listener;
        // Subresource failures such as a missing image are dropped, so only a failed page load
        // reaches the listener.
        if (pageListener != null && webResourceRequest.isForMainFrame()) {
            pageListener.onError(new WebError(webResourceError.getErrorCode(),
                    TextUtils.isEmpty(webResourceError.getDescription()) ? "" : webResourceError.getDescription().toString()));
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // From API 23 on, errors are reported through the request-based overload
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onError(new WebError(errorCode, description));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleUrl(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return handleUrl(webView, url);
    }

    /**
     * Returning true tells the WebView the navigation was handled here, and false lets it load the
     * url itself.
     */
    public final boolean handleUrl(WebView webView, String url) {
        if (url == null) {
            return false;
        }
        // Non-HTTP schemes are handed to an external app
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                // A url such as tel:123 becomes a view intent. NEW_TASK lets the target run in its
                // own task, and SINGLE_TOP avoids a duplicate if that target is already on top.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Activity activity = UIHelper.getActivityFromView(webView);
                // Without an activity behind the view, nothing is started and the WebView handles
                // the url itself.
                if (activity == null) {
                    return false;
                }
                activity.startActivity(intent);
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        } else {
            // The url is loaded here and reported as handled, so the WebView does not start a
            // second load.
            webView.loadUrl(url);
            return true;
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
    }
}
