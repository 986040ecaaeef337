/*
 * Receives WebView load events for the activity page. On an error it shows the empty view,
 * choosing no-network or load-failed by connectivity, and reports the error through the page's
 * tracker. Page start and finish events are forwarded to the same tracker when one exists.
 */
package app.chatentry;

import app.activity.page2.PageLoadTracker;
import app.databinding2.WebHeaderBaseBinding;
import app.webview.client.CallbackWebViewClient;
import app.webview.client.WebError;
import app.util.DeviceUtils;

import com.live.videochat.App;

public class PageWebViewClient implements CallbackWebViewClient.Callback {

    public final ActivityPageView page;

    public final WebHeaderBaseBinding binding;

    public PageWebViewClient(ActivityPageView page, WebHeaderBaseBinding binding) {
        this.page = page;
        this.binding = binding;
    }

    @Override
    public void onError(WebError error) {
        if (binding != null) {
            if (!DeviceUtils.isNetworkConnected(App.instance)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        }
        PageLoadTracker dispatcher = page.dispatcher;
        if (dispatcher != null) {
            error.toString();
            try {
                // The error is reported on the UI thread only while the tracker's activity is
                // alive, and any exception is swallowed so this callback never throws.
                if (dispatcher.activity != null && !dispatcher.activity.isFinishing() && !dispatcher.activity.isDestroyed()) {
                    dispatcher.activity.runOnUiThread(() -> PageLoadTracker.reportError(error));
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPageStarted2(String url) {
        PageLoadTracker dispatcher = page.dispatcher;
        if (dispatcher != null) {
            // The tracker is read from the page on each call, so events are skipped while it is
            // null.
            dispatcher.trackLoadStart(url);
        }
    }

    @Override
    public void onPageFinished2(String url) {
        PageLoadTracker dispatcher = page.dispatcher;
        if (dispatcher != null) {
            dispatcher.trackLoadFinish(url);
        }
    }
}
