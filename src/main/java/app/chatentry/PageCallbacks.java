/*
 * Forwards page events from the JS bridge to the host activity. Each navigation or UI event is
 * dropped when the activity is finishing or destroyed. Otherwise its work runs through
 * runOnUiThread, so it lands on the UI thread whichever thread delivers the event. onLogEvent is
 * the exception: it only forwards to the page's tracker, with no activity check.
 */
package app.chatentry;

import app.activity.page2.PageEventListener;
import app.activity.page2.PageLoadTracker;
import app.analytics3.EventTracker;
import app.databinding2.WebHeaderBaseBinding;
import app.util.DeviceUtils;

import android.app.Activity;

import com.live.videochat.App;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.mine.UserDetailActivity;

public class PageCallbacks implements PageEventListener {

    public final ActivityPageView page;
    public final Activity activity;
    public final WebHeaderBaseBinding binding;

    public PageCallbacks(ActivityPageView page, Activity activity, WebHeaderBaseBinding binding) {
        this.page = page;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClose() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Closing from the page tears down the whole page view.
        activity.runOnUiThread(page::release);
    }

    @Override
    public void onJumpOnlineUser() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // This differs from onJumpMain only by passing 1 instead of 0 as the first openHome
            // argument.
            page.openHome(activity, 1, 0, 0);
        });
    }

    @Override
    public void onJumpPersonDetail(String jid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The click is logged with the "details" tag before the profile screen starts.
            EventTracker.logProfileClick(jid, "details");
            UserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list");
        });
    }

    @Override
    public void onLoadError() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (binding != null) {
                // The network check chooses between the no-network view and the load-failed view.
                if (!DeviceUtils.isNetworkConnected(App.instance)) {
                    binding.emptyView.showNoNetWork();
                } else {
                    binding.emptyView.showLoadFail();
                }
            }
        });
    }

    @Override
    public void onJumpMain() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            page.openHome(activity, 0, 0, 0);
        });
    }

    @Override
    public void onEventDetails(String url) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                // The url loads into the same WebView, and a failure releases the whole page.
                page.loadUrl(url, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                page.release();
            }
        });
    }

    @Override
    public void onLogEvent() {
        // This runs on the calling thread with no activity check, and does nothing if no tracker
        // exists.
        PageLoadTracker dispatcher = page.dispatcher;
        if (dispatcher != null) {
            dispatcher.trackFirstDraw();
        }
    }

    @Override
    public void onJumpMessage(String jid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The click is logged with the "message" tag before the chat opens.
            EventTracker.logProfileClick(jid, "message");
            MessageChatActivity.startChatWithRoot(activity, jid, "activity_page", "activity_list");
        });
    }
}
