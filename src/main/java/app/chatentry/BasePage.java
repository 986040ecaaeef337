package app.chatentry;

import app.common.chat.util.AppContext;
import app.activity.page2.JsBridge;
import app.activity.page2.PageLoadTracker;
import app.webview.client.CustomWebChromeClient;
import app.webview.client.CallbackWebViewClient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.module.home.HomeActivity;

/**
 * Base for a web-backed dialog. Subclasses supply initData, refresh and setup, and release() drops
 * every hook this class holds.
 */
public abstract class BasePage<T extends ViewDataBinding> {

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public CallbackWebViewClient clickHolder;
    public CustomWebChromeClient pageHolder;
    public PageLoadTracker dispatcher;
    public JsBridge dataHolder;

    public T binding;


    public ViewGroup container;

    public abstract void initData(Activity context);

    public abstract void refresh(Activity context);

    public abstract void setup(Activity context);

    // Unregisters the lifecycle callbacks and clears the references held by the web helpers.
    public void release() {
        // Each hook may be unset, so every step is null-checked.
        if (lifecycleCallbacks != null) {
            App.instance.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (dispatcher != null) {
            dispatcher.activity = null;
        }
        if (clickHolder != null) {
            clickHolder.callback = null;
        }
        if (pageHolder != null) {
            pageHolder.progressListener = null;
        }
    }

    /**
     * The URL always passes through AppContext.prepareUrl first, and anything either call throws
     * goes to the caller.
     */
    public void loadUrl(String url, WebView webView) throws Exception {
        webView.loadUrl(AppContext.prepareUrl(url));
    }

    public void openHome(Context context, int first, int second, int third) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", first);
        intent.putExtra("second_tab_index", second);
        intent.putExtra("third_tab_index", third);
        context.startActivity(intent);
        // Hooks are cleared only after the home screen has been requested.
        release();
    }
}
