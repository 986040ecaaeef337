/*
 * Connects web view page events to the WebActivityPage. Page start and finish go to the owner's
 * load tracker. An error shows an empty-view state in the binding and is reported through the
 * tracker. Each path reads owner.loadTracker at call time and skips tracking when it is null.
 */
package app.chat.entry;

import android.app.Activity;
import android.content.Context;


import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

import app.databinding.WebPageBinding2;

import app.webview.PageWebViewClient;

import app.webview.client.WebError;

import app.analytics.ActivityLoadTracker;
import app.activity.page2.PageLoadTracker;

public final class NetworkCallbacks implements PageWebViewClient.PageListener {
    public final WebPageBinding2 binding;
    public final WebActivityPage owner;

    @Override // app.webview.PageWebViewClient.PageListener
    public final void onPageFinished2(String url) {
        ActivityLoadTracker activityLoadTracker = this.owner.loadTracker;
        if (activityLoadTracker != null) {
            activityLoadTracker.reportLoadFinish();
        }
    }

    @Override // app.webview.PageWebViewClient.PageListener
    public final void onPageStarted2(String url) {
        ActivityLoadTracker activityLoadTracker = this.owner.loadTracker;
        if (activityLoadTracker != null) {
            activityLoadTracker.reportLoadStart();
        }
    }

    @Override // app.webview.PageWebViewClient.PageListener
    public final void onError(WebError webError) {
        // The empty view shows no-network when the device has no connection and load-fail
        // otherwise, so an offline user sees a different state than for a page error.
        if (this.binding != null) {
            Context context = App.instance;
            if (!DeviceUtils.isNetworkAvailable(context)) {
                this.binding.emptyView.showNoNetWork();
            } else {
                this.binding.emptyView.showLoadFail();
            }
        }
        ActivityLoadTracker activityLoadTracker = this.owner.loadTracker;
        if (activityLoadTracker != null) {
            webError.toString();
            // The error report is posted on the tracker's activity UI thread only while that
            // activity is neither finishing nor destroyed. Any exception here is caught and
            // ignored, so reporting cannot break the error path.
            try {
                Activity activity = activityLoadTracker.activity;
                if (activity != null && !activity.isFinishing() && !activityLoadTracker.activity.isDestroyed()) {
                    activityLoadTracker.activity.runOnUiThread(() -> PageLoadTracker.reportError(webError));
                }
            } catch (Exception unused) {
            }
        }
    }

    public NetworkCallbacks(WebActivityPage webActivityPage, WebPageBinding2 webPageBinding2) {
        this.owner = webActivityPage;
        this.binding = webPageBinding2;
    }
}
