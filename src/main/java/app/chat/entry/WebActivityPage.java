/*
 * Shows a web activity page as an overlay inside a host container. show inflates the layout and
 * wires the WebView with a JS bridge, a page client and a progress client. It then starts loading
 * the URL and adds the root view while it is invisible. reshow brings that view to the front and
 * makes it visible, rebuilding the page first if it was already shown once. release undoes this by
 * removing the dialog listener and the view. The overridden activity callbacks pause, resume or
 * release the WebView only for HomeActivity events.
 */
package app.chat.entry;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.dialog.DialogManager;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.analytics.ActivityLoadTracker;
import app.analytics.WebBridge;
import app.databinding.WebPageBinding2;
import app.webview.JsCallback;
import app.webview.PageWebViewClient;
import app.webview.ProgressChromeClient;
import app.webview.WebViewHelper;

public final class WebActivityPage extends BasePromoPage<WebPageBinding2> {

    /**
     * Registered with DialogManager in show and removed again in release.
     */
    public DialogKeyListener pageListener;
    /**
     * Set by show and cleared by reshow. While it is true, further show calls return without doing
     * anything.
     */
    public boolean isShowing;
    /**
     * Becomes true after the first reshow, so any later reshow rebuilds the page from scratch.
     */
    public boolean wasShown;

    public WebActivityPage() {
        this.isShowing = false;
        this.wasShown = false;
    }

    public final void show(String url, ViewGroup container, String targetName) {
        if (container == null) {
            return;
        }
        Activity activityFromView = UIHelper.getActivityFromView(container);
        if (activityFromView == null) {
            return;
        }
        if (this.isShowing) {
            return;
        }
        this.container = container;
        this.isShowing = true;
        // Inflated without attaching to the container. The root is added by hand only after
        // loading has started.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_activity_page, container, false);
        this.loadTracker = new ActivityLoadTracker(activityFromView);
        this.pageListener = new DialogKeyListener(this);
        DialogManager.getInstance().addListener(this.pageListener);
        WebPageBinding2 webPageBinding = this.binding;
        UIHelper.fixStatusBar2(webPageBinding.spaceBottom);
        UIHelper.fixStatusBar(webPageBinding.spaceTop);
        UIHelper.fixStatusBar(webPageBinding.activityHeader);
        webPageBinding.activityHeader.setTargetName(targetName);
        webPageBinding.activityHeader.setOnBackPressedListener(new SwitchClickListener(this, 0));
        Drawable drawable = App.instance.getResources().getDrawable(R.drawable.ic_refresh);
        // Mirrors the refresh icon in right-to-left layouts. getDrawable may return null, hence
        // the check.
        if (UIHelper.isRTL(activityFromView) && drawable != null) {
            drawable.setAutoMirrored(true);
        }
        webPageBinding.imageView.setImageDrawable(drawable);
        if (!TextUtils.isEmpty(url)) {
            WebPageBinding2 binding = this.binding;
            WebView webView = binding.webView;
            ActivityLoadTracker tracker = this.loadTracker;
            if (tracker != null) {
                tracker.userAgent = webView.getSettings().getUserAgentString();
            }
            ActivityUiCallbacks uiCallbacks =
                    new ActivityUiCallbacks(this, activityFromView, binding);
            NetworkCallbacks networkCallbacks = new NetworkCallbacks(this, binding);
            callback = new WebBridge(uiCallbacks);
            AbstractMap<String, JsCallback> handlers = new LinkedHashMap<>();
            // The bridge is the only handler, and it is registered under the name jsInteractive.
            handlers.put("jsInteractive", callback);
            hostComponent = new PageWebViewClient(networkCallbacks);
            listener = new ProgressChromeClient(new ProgressViewBinder(binding));
            WebViewHelper.setupWebView(webView, handlers, listener, hostComponent);
            webView.setBackgroundColor(Color.WHITE);
            try {
                // If loading throws, the page is released and no start time is ever recorded.
                loadUrl(url, this.binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                release();
                return;
            }
            ActivityLoadTracker loadTracker = this.loadTracker;
            Objects.requireNonNull(loadTracker);
            // Recorded in nanoseconds, and only after loadUrl has returned without throwing.
            loadTracker.startTime = System.nanoTime();
            // The refresh icon and the empty view both receive the same URL, so they act on the
            // page being shown.
            this.binding.imageView.setOnClickListener(
                    new ItemClickListener(this, url, 0));
            this.binding.emptyView.setListener(
                    new ViewActionListener(this, url, 0));
            this.binding.getRoot().setVisibility(View.INVISIBLE);
            // Added as INVISIBLE; reshow() brings it to front and sets it VISIBLE.
            container.addView(this.binding.getRoot());
            // Registered only on the success path. An empty URL or a failed load never reaches
            // this line.
            this.lifecycleCallbacks = new ActivityLifecycleListener(this);
            App.instance.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            return;
        }
        // Reached only for a null or empty URL.
        Toast.makeText(App.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
        release();
    }

    @Override
    public final void release() {
        // Base-class cleanup runs before this class's own teardown.
        super.release();
        if (this.pageListener != null) {
            DialogManager.getInstance().removeListener(this.pageListener);
        }
        if (this.binding != null) {
            // View teardown needs both binding and container. If container is null, the binding is
            // kept as it is.
            if (this.container != null) {
                WebPageBinding2 bindingBackup = this.binding;
                // Runs before removeView, while the WebView is still attached.
                UIHelper.fixWebViewLeak(
                        bindingBackup.webView, bindingBackup.swipeRefreshLayout,
                        this.callback);
                this.container.removeView(this.binding.getRoot());
                this.container = null;
                this.binding = null;
                this.lifecycleCallbacks = null;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the home activity's destruction releases the page. Other activities are ignored.
        if (activity instanceof HomeActivity) {
            release();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            // binding is null after release, so the WebView is touched only while the page exists.
            if (this.binding != null) {
                this.binding.webView.onPause();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof HomeActivity) {
            if (this.binding != null) {
                this.binding.webView.onResume();
            }
        }
    }

    public final void reshow(String url, ViewGroup container, String targetName) {
        // A page that was shown before is rebuilt from scratch
        if (this.wasShown) {
            // release clears container and binding. show then builds a new page and sets
            // isShowing, which is reset just below.
            release();
            show(url, container, targetName);
        }
        // Trace: the first reshow after show skips the rebuild, sets wasShown and makes the
        // existing page visible. A second reshow releases the page, rebuilds it and shows the
        // fresh one.
        this.isShowing = false;
        this.wasShown = true;
        // A show that failed or returned early leaves binding null, so there is nothing to bring
        // forward.
        if (this.binding == null) {
            return;
        }
        container.bringChildToFront(this.binding.getRoot());
        this.binding.getRoot().setVisibility(View.VISIBLE);
    }
}
