/*
 * Base for a promo page shown in a WebView. Subclasses receive activity lifecycle events, and
 * release undoes what this base attached. The fields are public and, in the shown code,
 * PromoManager sets them before any lifecycle call arrives. release removes the lifecycle
 * registration and clears the back-references held by the bridge, the web client and the chrome
 * client.
 */
package app.chat.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.module.home.HomeActivity;

import app.analytics.ActivityLoadTracker;
import app.analytics.WebBridge;
import app.webview.PageWebViewClient;
import app.webview.ProgressChromeClient;
import app.webview.WebViewHelper;

public abstract class BasePromoPage<T extends ViewDataBinding> {
    public ActivityLifecycleListener lifecycleCallbacks;
    public ProgressChromeClient listener;
    public WebBridge callback;

    public T binding;
    public PageWebViewClient hostComponent;
    public ViewGroup container;
    public ActivityLoadTracker loadTracker;

    /**
     * Starts HomeActivity with first tab index n and both nested tab indexes set to 0, then
     * releases this page, so the caller must not use the page afterwards.
     */
    public final void openHomeTab(final Context context, final int n) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", n);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);
        context.startActivity(intent);
        this.release();
    }

    public abstract void onActivityDestroyed(final Activity p0);

    public abstract void onActivityPaused(final Activity p0);

    public abstract void onActivityResumed(final Activity p0);

    /**
     * Every step is null-checked because a page may be released before setup ran, or more than
     * once. It only cuts listener links so the web objects stop calling back into this page;
     * binding and container stay set for subclasses to clear.
     */
    public void release() {
        if (this.lifecycleCallbacks != null) {
            App.instance.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
        if (this.callback != null) {
            this.callback.callback = null;
        }
        if (this.hostComponent != null) {
            this.hostComponent.listener = null;
        }
        if (this.listener != null) {
            this.listener.progressListener = null;
        }
    }

    /**
     * The raw URL goes through WebViewHelper.buildUrl before loading. Any exception reaches the
     * caller; in the shown code, PromoManager and PromoClickListener then release the page.
     */
    public final void loadUrl(final String s, final WebView webView) throws Exception {
        webView.loadUrl(WebViewHelper.buildUrl(s));
    }
}
