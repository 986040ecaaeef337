/*
 * WebViewClient that reports page start, page finish and load errors to an optional Callback, and
 * routes link clicks. Both shouldOverrideUrlLoading overloads use handleUrl. It keeps http and
 * https links inside the same WebView and hands any other scheme to the system as an ACTION_VIEW
 * intent. The legacy error overload reports only below API 23, and the request-based one reports
 * only main-frame errors. Together they keep one error from reaching onError twice on newer
 * devices.
 */
package app.webview.client;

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

public class CallbackWebViewClient extends WebViewClient {

    public interface Callback {
        void onError(WebError error);

        void onPageStarted2(String url);

        void onPageFinished2(String url);
    }

    public Callback callback;

    public CallbackWebViewClient(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (callback != null) {
            callback.onPageFinished2(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.onPageStarted2(url);
        }
    }

    /**
     * Deliberately does nothing for each sub-resource load and does not call super.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return; // avoid called twice
        }

        if (callback != null) {
            callback.onError(new WebError(errorCode, description));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl().toString());
    }

    public final boolean handleUrl(WebView view, String url) {
        // Returning false for a null URL leaves the load to the WebView's default handling.
        if (url == null) {
            return false;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The page is loaded explicitly, and returning true stops the WebView from also
            // handling the navigation itself.
            view.loadUrl(url);
            return true;
        } else {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the intent start outside the current task; SINGLE_TOP reuses the
                // target if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                Activity activity = UIHelper.getActivityFromView(view);
                // Without a hosting Activity no intent is sent, and returning false lets the
                // WebView try the URL itself.
                if (activity == null) {
                    return false;
                }
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Sub-resource failures such as a missing image are not reported, so only a failed page
        // load reaches onError.
        if (callback != null && request.isForMainFrame()) {
            // A null or empty description becomes an empty string, so WebError.detail is never
            // null here.
            callback.onError(new WebError(error.getErrorCode(), TextUtils.isEmpty(error.getDescription()) ? "" : error.getDescription().toString()));
        }
    }
}
