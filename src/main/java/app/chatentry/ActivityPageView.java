/*
 * Hosts a web activity page inside a container view. loadPage inflates the layout, wires the
 * WebView clients, a JS bridge named jsInteractive, the refresh and retry handlers and a
 * block-dialog dismiss listener, then adds the root to the container hidden. showPage brings that
 * root to the front and makes it visible, so loadPage must run first. release undoes the setup: it
 * removes the listener, cleans up the WebView, detaches the root, and clears the container,
 * binding and lifecycle callbacks. Host-activity hooks pause, resume or release the page only when
 * the host is HomeActivity.
 */
package app.chatentry;

import support.binding.BindingInflater;

import app.common.chat.util.AppContext;
import app.activity.page2.JsBridge;
import app.activity.page2.PageLoadTracker;

import app.databinding2.WebHeaderBaseBinding;
import app.dialog.feedback.BlockDialogManager;
import app.webview.client.Action;
import app.webview.client.CallbackWebViewClient;
import app.webview.client.CustomWebChromeClient;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

import java.util.LinkedHashMap;

public class ActivityPageView extends BasePage<WebHeaderBaseBinding> {

    /**
     * Repeated calls do little, because listener removal is guarded and the method returns early
     * once binding or container has been cleared.
     */
    @Override
    public void release() {
        super.release();
        if (refreshListener != null) {
            BlockDialogManager.getInstance().listeners.remove(refreshListener);
        }
        if (binding == null || container == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, dataHolder);
        container.removeView(binding.getRoot());
        container = null;
        binding = null;
        lifecycleCallbacks = null;
    }

    /**
     * The loading flag is set by loadPage so that a second call cannot inflate again, and showPage
     * clears it.
     */
    public boolean loading = false;
    /**
     * The shown flag becomes true on the first showPage, and every showPage after that tears down
     * and reloads the page.
     */
    public boolean shown = false;

    public BlockDialogManager.DismissListener refreshListener;

    /**
     * If a page was already shown, it is released and reloaded with the new url first; if loadPage
     * bailed out and binding is null, only the flags change.
     */
    public void showPage(String url, ViewGroup container, String title) {
        if (shown) {
            release();
            loadPage(url, container, title);
        }
        loading = false;
        shown = true;
        if (binding == null) {
            return;
        }
        container.bringChildToFront(binding.getRoot());
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh(Activity activity) {
        if (activity instanceof HomeActivity) {
            if (binding != null) {
                binding.webView.onResume();
            }
        }
    }

    @Override
    public void initData(Activity activity) {
        if (activity instanceof HomeActivity) {
            if (binding != null) {
                binding.webView.onPause();
            }
        }
    }

    @Override
    public void setup(Activity activity) {
        // While the host is HomeActivity, this tears the page down.
        if (activity instanceof HomeActivity) {
            release();
        }
    }

    public void loadPage(String url, ViewGroup container, String title) {
        if (container == null) {
            return;
        }
        final Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null) {
            return;
        }
        // While one page is still loading, further calls are ignored until showPage clears the
        // flag.
        if (loading) {
            return;
        }
        this.container = container;
        loading = true;
        // The layout is inflated without attaching it, because it is added to the container only
        // after every handler is wired.
        binding = BindingInflater.inflate(LayoutInflater.from(container.getContext()), R.layout.view_activity_page, container, false);
        dispatcher = new PageLoadTracker(activity);
        // Dismissing a block dialog closes this page.
        refreshListener = this::release;
        BlockDialogManager.getInstance().listeners.add(refreshListener);

        WebHeaderBaseBinding itemBinding = binding;
        UIHelper.fixStatusBar2(itemBinding.spaceBottom);
        UIHelper.fixStatusBar(itemBinding.spaceTop);
        UIHelper.fixStatusBar(itemBinding.headerView);
        itemBinding.headerView.setTargetName(title);
        itemBinding.headerView.setOnBackPressedListener(v -> release());
        Resources res = App.instance.getResources();
        Drawable drawable = res.getDrawable(R.drawable.ic_refresh);
        // In right-to-left layouts, the refresh icon is mirrored.
        if (UIHelper.isRTL(activity) && drawable != null) {
            drawable.setAutoMirrored(true);
        }
        itemBinding.imageView.setImageDrawable(drawable);
        // With an empty url, a toast is shown and the page is released before anything is added to
        // the container.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(App.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            release();
            return;
        }
        WebView webView = itemBinding.webView;
        if (dispatcher != null) {
            // The tracker receives the WebView's user agent before the first load.
            dispatcher.userAgent = webView.getSettings().getUserAgentString();
        }
        PageCallbacks pageCallbacks = new PageCallbacks(this, activity, itemBinding);
        PageWebViewClient pageWebViewClient = new PageWebViewClient(this, itemBinding);
        dataHolder = new JsBridge(pageCallbacks);
        LinkedHashMap<String, Action> interactiveMap = new LinkedHashMap<>();
        interactiveMap.put("jsInteractive", dataHolder);
        clickHolder = new CallbackWebViewClient(pageWebViewClient);
        pageHolder = new CustomWebChromeClient(new ProgressListener(this, itemBinding));
        AppContext.setupWebView(webView, interactiveMap, pageHolder, clickHolder);
        webView.setBackgroundColor(Color.WHITE);
        try {
            loadUrl(url, webView);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }
        if (dispatcher != null) {
            // The start time is taken in nanoseconds, right after the load is issued.
            dispatcher.startTime = System.nanoTime();
        }
        // The refresh icon reloads the original url, not whichever page the WebView has navigated
        // to since.
        itemBinding.imageView.setOnClickListener(v -> {
            try {
                loadUrl(url, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        });
        // Retry hides the error view and then reloads the original url, and a load failure
        // releases the page.
        itemBinding.emptyView.setListener(v -> {
            binding.emptyView.setVisibility(View.GONE);
            try {
                loadUrl(url, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        });
        // The root is added invisible, and showPage later reveals it.
        itemBinding.getRoot().setVisibility(View.INVISIBLE);
        container.addView(itemBinding.getRoot());

        ActivityLifecycleWatcher picker = new ActivityLifecycleWatcher(this);
        lifecycleCallbacks = picker;
        // The callbacks are registered on the application, and release clears the field that holds
        // them.
        App.instance.registerActivityLifecycleCallbacks(picker);
    }
}
