/*
 * Turns requests from a web page, arriving through WebPagerCallback, into actions on the host
 * activity and its WebActivityPage owner: opening home tabs, chat or profile screens, loading
 * another URL, closing the page, or showing an error view. Each of these methods first checks that
 * the activity is neither finishing nor destroyed, so a request that arrives after the activity is
 * gone is dropped. It then posts the work with runOnUiThread, so view and navigation work runs on
 * the main thread whichever thread calls in. onEventLogged differs: it calls the load tracker
 * directly, with no activity check.
 */
package app.chat.entry;

import android.app.Activity;

import com.live.videochat.App;
import com.live.videochat.module.mine.UserDetailActivity;

import app.analytics3.EventTracker;
import app.util.DeviceUtils;

import app.databinding.WebPageBinding2;

import app.analytics.WebPagerCallback;
import app.analytics.ActivityLoadTracker;


public final class ActivityUiCallbacks implements WebPagerCallback {
    public final Activity activity;
    public final WebPageBinding2 binding;
    public final WebActivityPage owner;

    @Override // app.analytics.WebPagerCallback
    public final void jumpMain() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            // Tab index 0 goes to openHomeTab here, while jumpOnlineUser passes 1.
            activity.runOnUiThread(() -> owner.openHomeTab(activity, 0));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void onEventLogged() {
        // loadTracker is read from the owner on each call and may be null; in that case the
        // first-track report is skipped.
        ActivityLoadTracker activityLoadTracker = this.owner.loadTracker;
        if (activityLoadTracker != null) {
            activityLoadTracker.reportFirstTrack();
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void onLoadError() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(() -> {
                // binding is checked inside the posted task, and when it is null no error state is
                // shown. Otherwise the network check picks between the no-network and load-fail
                // states.
                if (binding != null) {
                    if (!DeviceUtils.isNetworkConnected(App.instance)) {
                        binding.emptyView.showNoNetWork();
                    } else {
                        binding.emptyView.showLoadFail();
                    }
                }
            });
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void closePager() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(owner::release);
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpMessage(String jid) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            // Kind 0 of ActivityNavigator opens the chat screen for jid.
            activity.runOnUiThread(new ActivityNavigator(jid, activity, 0));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpPersonDetail(String jid) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(() -> {
                EventTracker.logProfileClick(jid, "details");
                UserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list");
            });
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpOnlineUser() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(() -> owner.openHomeTab(activity, 1));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void enterEventDetails(String url) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(() -> {
                try {
                    // If loading the new URL throws, the owner page is released instead of being
                    // left half-loaded.
                    owner.loadUrl(url, binding.webView);
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.release();
                }
            });
        }
    }

    public ActivityUiCallbacks(WebActivityPage webActivityPage, Activity activity, WebPageBinding2 webPageBinding2) {
        this.owner = webActivityPage;
        this.activity = activity;
        this.binding = webPageBinding2;
    }
}
