/*
 * Decides whether the activity entry can be shown and shows it in the right form for the entry's
 * status. Status 0 shows a one-time banner (EntryShowCallback) the first time and the pending icon
 * entry after that. Status 1 builds the full-screen result page web view one time, hidden, and
 * PublishShowListener makes it visible when the page finishes loading. Both statuses also show the
 * pending entry and prepare the activity page in entryHolder. The one-time flags
 * hasShowOnlineEntry and hasShowBalanceEntry live in the shared ActivityConfig and are saved
 * through ActivityConfig.save.
 */
package app.chatentry;

import app.common.chat.util.AppContext;
import app.databinding2.WebViewBaseBinding;
import app.activity.entry.ActivityConfig;
import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.ActivityInfo;
import app.activity.entry.EntryProvider;
import app.activity.page2.JsBridge;
import app.webview.client.CallbackWebViewClient;
import app.webview.client.CustomWebChromeClient;
import app.home.webview.callback.MarkerInterface;

import support.binding.BindingInflater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.LinkedHashMap;

public class EntrySlotController extends ActivityEntry {
    /**
     * Holds the activity page; shouldHide and notifyEntryShown drive it, and so does
     * ActivityActionCallback.onEventDetails.
     */
    public ActivityPageView entryHolder;
    /**
     * Holds the result page built in showWithState; it is created up front and only gets its
     * binding once status 1 is shown.
     */
    public HomeWebController resultHolder;

    public EntrySlotController(ActivityEntryInfo info, ActivityConfig config) {
        super(info, config);
        this.entryHolder = new ActivityPageView();
        this.resultHolder = new HomeWebController(config);
    }

    @Override
    public void show2(ViewGroup parentView, ViewGroup container, Object displayState) {
        // The display state must be a MarkerInterface, or the cast throws.
        showWithState(parentView, container, (MarkerInterface) displayState);
    }

    @Override
    public boolean isAvailable() {
        // Any status other than 0 or 1, or entry info without an entry, makes the entry
        // unavailable.
        if (info != null && info instanceof EntryProvider && ((EntryProvider) info).hasEntry()) {
            // status 0: first-show entry, status 1: result page
            switch (((ActivityInfo) info).status) {
                case 0: {
                    // Before the first banner has been shown, the entry needs entryImage (the
                    // banner picture); after that it needs entryIcon, and both cases need
                    // activityPageUrl.
                    if (!config.hasShowOnlineEntry) {
                        return !TextUtils.isEmpty(((EntryProvider) info).getEntry().entryImage) && !TextUtils.isEmpty(((EntryProvider) info).getEntry().activityPageUrl);
                    } else {
                        if (!TextUtils.isEmpty(((EntryProvider) info).getEntry().entryIcon) && !TextUtils.isEmpty(((EntryProvider) info).getEntry().activityPageUrl)) {
                            return true;
                        }
                    }
                    break;
                }
                case 1: {
                    // Both branches check the same fields, so for status 1 the hasShowBalanceEntry
                    // flag does not change the result: entryIcon and resultPageUrl must both be
                    // non-empty.
                    if (!config.hasShowBalanceEntry) {
                        return !TextUtils.isEmpty(((EntryProvider) info).getEntry().entryIcon) && !TextUtils.isEmpty(((EntryProvider) info).getEntry().resultPageUrl);
                    } else {
                        if (!TextUtils.isEmpty(((EntryProvider) info).getEntry().entryIcon) && !TextUtils.isEmpty(((EntryProvider) info).getEntry().resultPageUrl)) {
                            return true;
                        }
                    }
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public boolean shouldHide() {
        // The activity page is checked before the result page, and only the first visible one is
        // released; true means one page was visible and has been closed.
        boolean back = false;
        if (entryHolder != null) {
            back = entryHolder.binding != null &&
                    entryHolder.binding.getRoot() != null &&
                    entryHolder.binding.getRoot().getVisibility() == View.VISIBLE;
            if (back) {
                entryHolder.release();
                return true;
            }
        }

        if (resultHolder != null) {
            back = resultHolder.binding != null &&
                    resultHolder.binding.getRoot() != null &&
                    resultHolder.binding.getRoot().getVisibility() == View.VISIBLE;
            if (back) {
                resultHolder.release();
                return true;
            }
        }
        return false;
    }

    @Override
    public void refresh() {
        // Each non-empty image or dialog-title URL is passed to requestUrl; empty ones are
        // skipped.
        if (info != null && info instanceof EntryProvider && ((EntryProvider) info).hasEntry()) {
            if (!TextUtils.isEmpty(((EntryProvider) info).getEntry().entryIcon)) {
                requestUrl(((EntryProvider) info).getEntry().entryIcon);
            }
            if (!TextUtils.isEmpty(((EntryProvider) info).getEntry().entryImage)) {
                requestUrl(((EntryProvider) info).getEntry().entryImage);
            }
            if (!TextUtils.isEmpty(((ActivityInfo) info).dialogTitleUrl)) {
                requestUrl(((ActivityInfo) info).dialogTitleUrl);
            }
        }
    }

    @Override
    public void showWithTitle(ViewGroup parentView, ViewGroup container, Object displayState, String title) {
        showWithState(parentView, container, (MarkerInterface) displayState);
    }

    public void showWithState(ViewGroup parentView, ViewGroup container, MarkerInterface displayState) {
        // The status is read straight off ActivityInfo, so info must be an ActivityInfo or this
        // throws.
        switch (((ActivityInfo) info).status) {
            case 0: {
                if (!config.hasShowOnlineEntry) {
                    // The flag is set and saved before the activity check, so even a failed first
                    // show counts as shown and later calls take the showPending path.
                    config.hasShowOnlineEntry = true;
                    ActivityConfig.save(config);
                    if (info instanceof EntryProvider) {
                        Activity activity = UIHelper.getActivityFromView(container);
                        if (activity instanceof RxAppCompatActivity) {
                            shown = true;
                            String key = ((EntryProvider) info).getEntry().entryImage;
                            entryHolder.showPage(((EntryProvider) info).getEntry().activityPageUrl, parentView, ((EntryProvider) info).getEntry().activityPageTitle);
                            // container and parentView are passed in swapped order;
                            // EntryShowCallback swaps them back when it calls showPending.
                            AppContext.loadPage((RxAppCompatActivity) activity, key, new EntryShowCallback(this, container, activity, key, parentView, displayState));
                        }
                    }
                } else {
                    showPending(parentView, container);
                }
                break;
            }
            case 1: {
                if (!config.hasShowBalanceEntry) {
                    loadResult:
                    {
                        ActivityEntryInfo info = this.info;
                        // The status, flag and URL are checked again here because this block reads
                        // the fields from info directly.
                        if (info != null && ((ActivityInfo) info).status == 1 && !config.hasShowBalanceEntry
                                && ((EntryProvider) info).getEntry() != null
                                && !TextUtils.isEmpty(((EntryProvider) this.info).getEntry().resultPageUrl)) {
                            String url = ((EntryProvider) info).getEntry().resultPageUrl;
                            HomeWebController controller = resultHolder;
                            // With a null container nothing is built, but the code still falls
                            // through to showPending.
                            if (container != null) {
                                controller.container = container;
                                UIHelper.fixStatusBar2((controller.binding = BindingInflater.inflate(LayoutInflater.from(container.getContext()),
                                        R.layout.activity_result_page, container, false)).statusBar);
                                controller.binding.setClickListener(v -> controller.onCloseClick(v));
                                WebViewBaseBinding binding = controller.binding;
                                WebView webView = binding.webView;
                                // If no activity can be found, the bridge, web clients and
                                // lifecycle watcher are not set up, but the URL is still loaded.
                                Activity activity = UIHelper.getActivityFromView(container);
                                if (activity != null) {
                                    controller.dataHolder = new JsBridge(new ActivityActionCallback(controller, activity, container, binding));
                                    LinkedHashMap<String, JsBridge> map = new LinkedHashMap<>();
                                    // Pages reach ActivityActionCallback through the JS object
                                    // name "jsInteractive".
                                    map.put("jsInteractive", controller.dataHolder);
                                    controller.clickHolder = new CallbackWebViewClient(new PublishShowListener(controller, container, binding, activity));
                                    AppContext.setupWebView(webView, map, controller.pageHolder = new CustomWebChromeClient(new LoadingProgressListener(controller, binding)), controller.clickHolder);
                                    webView.setBackgroundColor(App.instance.getResources().getColor(R.color.black_alpha_40));
                                    // The cast assumes titleBar sits in a ConstraintLayout; it is
                                    // pushed down by the status bar height so it is not drawn
                                    // underneath.
                                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
                                    layoutParams.topMargin = UIHelper.getStatusBarHeight(App.instance);
                                    binding.titleBar.setLayoutParams(layoutParams);
                                    // The watcher is stored on the controller and registered
                                    // app-wide.
                                    ActivityLifecycleWatcher watcher = (ActivityLifecycleWatcher) (controller.lifecycleCallbacks = new ActivityLifecycleWatcher(controller));
                                    App.instance.registerActivityLifecycleCallbacks(watcher);
                                }
                                try {
                                    controller.loadUrl(url, controller.binding.webView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    controller.release();
                                    // If loading fails, the controller is released and the
                                    // labelled break skips attaching the view; showPending still
                                    // runs after the block.
                                    break loadResult;
                                }
                                controller.binding.emptyView
                                        .setListener(v -> controller.loadUrl(url, v));
                                // The page is added hidden; PublishShowListener.onPageFinished2
                                // brings it to the front and shows it, and only then sets
                                // hasShowBalanceEntry.
                                controller.binding.getRoot().setVisibility(View.INVISIBLE);
                                container.addView(controller.binding.getRoot());
                            }
                        }
                    }
                    showPending(parentView, container);
                } else {
                    showPending(parentView, container);
                }
                break;
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void showPending(ViewGroup parentView, ViewGroup container) {
        // Returns without setting shown unless info provides an entry and the container belongs to
        // an RxAppCompatActivity.
        if (!(info instanceof EntryProvider)) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(container);
        if (!(activity instanceof RxAppCompatActivity)) {
            return;
        }

        shown = true;

        String key = ((EntryProvider) info).getEntry().entryIcon;
        // The activity page is prepared before the icon request is sent, so it is ready when the
        // entry is tapped.
        entryHolder
                .showPage(((EntryProvider) info).getEntry().activityPageUrl, parentView, ((EntryProvider) info).getEntry().activityPageTitle);

        // The entryIcon image is loaded, and MainEntryBinder gets the result in the same swapped
        // argument order that EntryShowCallback uses.
        AppContext.loadPage((RxAppCompatActivity) activity, key, new MainEntryBinder(this, container, activity, key, parentView));
    }

    /**
     * Static helper that EntryShowCallback calls after a banner tap; info must be an EntryProvider
     * with an entry, or it throws.
     */
    public static void notifyEntryShown(EntrySlotController controller, ViewGroup container) {
        controller.entryHolder
                .loadPage(((EntryProvider) controller.info).getEntry().activityPageUrl, container, ((EntryProvider) controller.info).getEntry().activityPageTitle);
    }
}
