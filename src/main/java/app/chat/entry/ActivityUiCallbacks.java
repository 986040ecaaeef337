package app.chat.entry;

import android.app.Activity;

import androidx.core.widget.OooO0o_2;
import androidx.core.widget.OooOO0_2;
import androidx.emoji2.text.OooO_2;

import app.home.MainRunnable;

import app.databinding.WebPageBinding2;

import app.analytics.WebPagerCallback;
import app.analytics.ActivityLoadTracker;

import app.online.OnlineUserRunnable;

import app.profile.PersonDetailRunnable;

/**
 * Turns page callbacks into work on the activity. Each one is dropped once the activity is
 * finishing or destroyed. Otherwise it goes through runOnUiThread, which runs it at once on the
 * main thread or queues it there.
 */
public final class ActivityUiCallbacks implements WebPagerCallback {
    public final Activity activity;
    public final WebPageBinding2 binding;
    public final WebActivityPage owner;

    @Override // app.analytics.WebPagerCallback
    public final void jumpMain() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(new MainRunnable(this, activity, 3));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void onEventLogged() {
        // Reported only when a load tracker exists.
        ActivityLoadTracker activityLoadTracker = this.owner.loadTracker;
        if (activityLoadTracker != null) {
            activityLoadTracker.reportFirstTrack();
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void onLoadError() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(new OooO0o_2(this.binding, 4));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void closePager() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new OooOO0_2(this, 3));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpMessage(String str) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            // Kind 0 of ActivityNavigator opens the chat screen for str.
            activity.runOnUiThread(new ActivityNavigator(str, activity, 0));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpPersonDetail(String str) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(new PersonDetailRunnable(str, activity, 3));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void jumpOnlineUser() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(new OnlineUserRunnable(this, activity, 2));
        }
    }

    @Override // app.analytics.WebPagerCallback
    public final void enterEventDetails(String str) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Activity activity = this.activity;
            activity.runOnUiThread(new OooO_2(this, str, this.binding, 1));
        }
    }

    public ActivityUiCallbacks(WebActivityPage webActivityPage, Activity activity, WebPageBinding2 webPageBinding2) {
        this.owner = webActivityPage;
        this.activity = activity;
        this.binding = webPageBinding2;
    }
}
