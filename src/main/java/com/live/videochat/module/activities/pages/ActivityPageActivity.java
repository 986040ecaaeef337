/*
 * Shows a web page in a WebView, taking a required URL and an optional title from the launch
 * intent. init wires a JS bridge object and two clients, then loads the page. Load exceptions and
 * WebView errors both show one shared empty state, either "no network" or "load failed", chosen by
 * network availability. Page start and finish callbacks, plus the first tracked event, feed an
 * ActivityLoadTracker. Bridge callbacks close the page or open the home screen. onDestroy
 * unregisters this activity and clears the back-references the tracker and clients hold to it.
 */
package com.live.videochat.module.activities.pages;

import app.webview.client.WebError;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.dialog.DialogManager;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.DeviceUtils;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import app.databinding.BaseChatFragmentBinding;

import app.analytics.WebPagerCallback;
import app.analytics.ActivityLoadTracker;
import app.analytics.ActivityPageProgressListener;
import app.analytics.WebBridge;

import app.webview.JsCallback;
import app.webview.WebViewHelper;
import app.webview.ProgressChromeClient;
import app.webview.PageWebViewClient;

public class ActivityPageActivity extends VideoChatActivity<BaseChatFragmentBinding> implements DialogManager.Listener, WebPagerCallback, PageWebViewClient.PageListener {

    /**
     * Tab index used for every tab level when the page sends the user to the home screen.
     */
    private static final int DEFAULT_INDEX = 0;

    public ProgressChromeClient webViewClient;
    public PageWebViewClient bridgeClient;
    public WebBridge jsInteractive = null;
    public String targetUrl = null;//跳转链接

    public ActivityLoadTracker loadTimer;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_activity_page;
    }

    /**
     * Opens home with the first-level tab at index and the second and third levels at
     * DEFAULT_INDEX.
     */
    public static void openHomeTab(Context context, int index) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", index);
        intent.putExtra("second_tab_index", DEFAULT_INDEX);
        intent.putExtra("third_tab_index", DEFAULT_INDEX);
        context.startActivity(intent);
    }

    /** Opens the page at url; the title extra is left out when empty. */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ActivityPageActivity.class);
        intent.putExtra("target_url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("target_title", title);
        }
        activity.startActivity(intent);
    }

    @Override
    public final void init() {
        // The tracker is created first because loadPage writes its startTime.
        loadTimer = new ActivityLoadTracker(this);
        DialogManager.getInstance().addListener(this);
        UIHelper.fixStatusBar2(binding.headSpace);
        UIHelper.fixStatusBar(binding.emptyHeadSpace);
        UIHelper.fixStatusBar(binding.header);
        Intent intent = getIntent();
        // If reading the extras throws, targetUrl stays null and the check below closes the page.
        try{
            targetUrl = intent.getStringExtra("target_url");
            binding.header.setTargetName(intent.getStringExtra("target_title"));
        }catch (Exception e){
            e.printStackTrace();
        }
        
        // With no URL the activity finishes before any client or bridge is built, so those fields
        // stay null; onDestroy null-checks them for this case.
        if(TextUtils.isEmpty(targetUrl)){
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        
        WebView webView = binding.gameView;

        jsInteractive = new WebBridge(this);
        // The bridge is exposed to page scripts under the name "jsInteractive".
        AbstractMap<String, JsCallback> map = new LinkedHashMap<>();
        map.put("jsInteractive", jsInteractive);
        bridgeClient = new PageWebViewClient(this);
        webViewClient = new ProgressChromeClient(new ActivityPageProgressListener(this));

        WebViewHelper.setupWebView(webView, map, webViewClient, bridgeClient);

        webView.setBackgroundColor(Color.WHITE);
        // A throwing loadPage is sent to onLoadError, which shows the same empty state as WebView
        // errors.
        try {
            loadPage();
        } catch (Exception e) {
            onLoadError();
        }

        Drawable refreshIcon = getResources().getDrawable(R.drawable.ic_refresh);
        // In right-to-left layouts the refresh icon is mirrored.
        if (UIHelper.isRTL(this) && refreshIcon != null) {
            refreshIcon.setAutoMirrored(true);
        }

        binding.refreshIcon.setImageDrawable(refreshIcon);
        binding.refreshIcon.setOnClickListener(v -> {
            try {
                loadPage();
            } catch (Exception e) {
                onLoadError();
            }
        });
        binding.viewEmpty.setListener(v -> {
           // The empty view is hidden before retrying so the reloading page can be seen.
           binding.viewEmpty.setVisibility(View.GONE);
           try {
               loadPage();
           } catch (Exception e) {
               onLoadError();
           }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without these steps, the singleton manager and the clients would keep references to this
        // activity after it is destroyed.
        DialogManager.getInstance().removeListener(this);
        if (loadTimer != null) {
            loadTimer.activity = null;
        }
        if (bridgeClient != null) {
            bridgeClient.listener = null;
        }
        if (webViewClient != null) {
            webViewClient.progressListener = null;
        }

        if (binding == null) {
            return;
        }

        //销毁相关
        UIHelper.fixWebViewLeak(binding.gameView, binding.viewRoot, jsInteractive);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before init so init reads the new extras; init then repeats the whole
        // setup with a new tracker, bridge and clients.
        setIntent(intent);
        init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding != null) {
            // The WebView is paused and resumed together with the activity.
            binding.gameView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.gameView.onResume();
        }
    }

    @Override
    public final void onError(WebError webError) {
        webError.toString();
        if (binding != null) {
            // Picks the empty state: no network when the device is offline, load failure
            // otherwise.
            if (!DeviceUtils.isNetworkAvailable(this)) {
                binding.viewEmpty.showNoNetWork();
            } else {
                binding.viewEmpty.showLoadFail();
            }
        }
    }

    @Override
    public final void onPageStarted2(String url) {
        loadTimer.reportLoadStart();
    }

    @Override
    public final void onPageFinished2(String url) {
        loadTimer.reportLoadFinish();
    }

    /**
     * The URL passes through buildUrl before loading; startTime is set in nanoseconds right after
     * loadUrl.
     */
    public final void loadPage() throws Exception {
        String url = WebViewHelper.buildUrl(targetUrl);
        binding.gameView.loadUrl(url);
        loadTimer.startTime = System.nanoTime();
    }

    @Override
    public final void closePager() {
        // runOnUiThread lets bridge callbacks arrive on any thread and still touch the activity
        // safely.
        runOnUiThread(this::finish);
    }

    @Override
    public final void jumpMain() {
        // Every jump callback ignores its argument and opens home on the first tab.
        runOnUiThread(() -> openHomeTab(this, DEFAULT_INDEX));
    }

    @Override
    public final void jumpMessage(String message) {
        runOnUiThread(() -> openHomeTab(this, DEFAULT_INDEX));
    }


    @Override
    public final void jumpPersonDetail(String userId) {
        runOnUiThread(() -> openHomeTab(this, DEFAULT_INDEX));
    }

    @Override
    public final void jumpOnlineUser() {
        runOnUiThread(() -> openHomeTab(this, DEFAULT_INDEX));
    }

    @Override
    public final void enterEventDetails(String eventId) {
        runOnUiThread(() -> openHomeTab(this, DEFAULT_INDEX));
    }

    @Override
    public final void onDismissed() {
        // Dismissing a dialog from the manager closes this page.
        finish();
    }

    @Override
    public final void onEventLogged() {
        loadTimer.reportFirstTrack();
    }

    @Override
    public final void onLoadError() {
        // Runs on the UI thread because it is also called as a callback from outside init.
        runOnUiThread(() -> {
            if (!DeviceUtils.isNetworkAvailable(this)) {
                binding.viewEmpty.showNoNetWork();
            } else {
                binding.viewEmpty.showLoadFail();
            }
        });
    }
}
