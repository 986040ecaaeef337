/*
 * Receives navigation and load-error events from a web page and carries each one out on the
 * activity's UI thread. Each handler with a body first drops the event when the activity is
 * finishing or destroyed. It then posts its work with runOnUiThread, so a caller on another thread
 * never touches views itself. Closing the page and switching home tabs go through the
 * HomePromoPage presenter.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.ViewGroup;

import com.live.videochat.App;

import app.util.DeviceUtils;

import app.analytics.WebPagerCallback;
import app.databinding.WebGameBinding;

import app.eventpage.EnterEventRunnable;

public final class ActivityUiCallback implements WebPagerCallback {
    public final HomePromoPage presenter;
    public final Activity activity;
    public final ViewGroup container;
    public final WebGameBinding callbacks;

    public ActivityUiCallback(HomePromoPage presenter, Activity activity, ViewGroup container, WebGameBinding callbacks) {
        this.presenter = presenter;
        this.activity = activity;
        this.container = container;
        this.callbacks = callbacks;
    }

    @Override
    public final void onLoadError() {
        // Checked on the calling thread before posting, so no work is queued for an activity that
        // is already going away.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> {
            if (callbacks != null) {
                // The network check tells the two failures apart: no connection shows the
                // no-network view, and a failure while connected shows the load-fail view.
                if (!DeviceUtils.isNetworkConnected(App.instance)) {
                    callbacks.emptyView.showNoNetWork();
                } else {
                    callbacks.emptyView.showLoadFail();
                }
            }
        });
    }

    @Override
    public final void closePager() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(presenter::release);
    }

    @Override
    public final void jumpOnlineUser() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Tab 1 here and tab 0 in jumpMain are the two home tabs this callback can open.
        activity.runOnUiThread(() -> presenter.openHomeTab(activity, 1));
    }

    @Override
    public final void jumpMessage(String id) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Kind 0 of ActivityNavigator opens the chat screen for id.
        activity.runOnUiThread(new ActivityNavigator(id, activity, 0));
    }

    @Override
    public final void jumpPersonDetail(String id) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(new ActivityNavigator(id, activity, 1));
    }

    @Override
    public final void jumpMain() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> presenter.openHomeTab(activity, 0));
    }

    @Override
    public final void onEventLogged() {

    }

    @Override
    public final void enterEventDetails(String eventid) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(new EnterEventRunnable(this, container, 3));
    }
}
