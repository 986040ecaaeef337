/*
 * Shows a payment history web page in a WebView. init reads the target_url extra and closes with a
 * load_failed toast if it is empty, registers a PaymentJsBridge under the name jsInteractive, and
 * starts a payment token request bound to this activity's lifecycle. PageWebViewClient reports
 * page start and finish back here, and those calls show and hide the progress bar. The back key
 * walks the WebView history before leaving. A dismissed DialogManager dialog closes the activity,
 * and onDestroy detaches both listeners and releases the WebView with its bridge.
 */
package com.live.videochat.module.paymenthistory;

import app.webview.client.WebError;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.analytics3.Analytics;
import app.callbacks.DispatchCallback;
import app.callbacks.MultiCallback;
import app.databinding.WebContainerBaseBinding;
import app.payment.PaymentHost;
import app.payment.PaymentJsBridge;
import app.webview.JsCallback;
import app.webview.PageWebViewClient;
import app.webview.WebViewHelper;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.dialog.DialogManager;
import com.live.videochat.utility.UIHelper;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import request.RequestHelper;

public class PaymentHistoryActivity extends VideoChatActivity<WebContainerBaseBinding> implements DialogManager.Listener, PaymentHost, PageWebViewClient.PageListener {
    public static final int NO_FLAGS = 0;

    /**
     * Set from the target_url extra in init; loadTargetUrl passes it through
     * WebViewHelper.buildUrl before loading.
     */
    public String targetUrl = null;
    public String extra;
    /** The payment token the page asks for through jsInteractive.getToken(); "" when the token request fails. */
    public String lastUrl;
    public PageWebViewClient webClient;
    // Kept so it can be released in onDestroy().
    public PaymentJsBridge jsBridge = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final void init() {
        // Paired with removeListener in onDestroy; while registered, onDismissed closes this
        // activity.
        DialogManager.getInstance().addListener(this);

        UIHelper.fixStatusBar2(binding.spacer);

        Intent intent = getIntent();
        // If reading the extra throws, the error is only logged and targetUrl keeps its previous
        // value, so the emptiness check below still decides.
        try {
            targetUrl = intent.getStringExtra("target_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        WebView webView = binding.webView;

        jsBridge = new PaymentJsBridge(this);
        // Maps the name the page's scripts are given to its callback object; only jsInteractive is
        // registered here.
        AbstractMap<String, JsCallback> callbacks = new LinkedHashMap<>();
        callbacks.put("jsInteractive", jsBridge);

        // The client holds this activity as its listener, so onPageStarted2 and onPageFinished2
        // drive the progress bar.
        webClient = new PageWebViewClient(this);
        WebViewHelper.setupWebView(webView, callbacks, null, webClient);
        webView.setBackgroundColor(0xFFFFFFFF);

        binding.progressInclude.loadingText.setText(R.string.loading);
        showLoading();

        // bindUntilDestroy ties the request to this activity's lifecycle, so results stop arriving
        // once it is destroyed; both result handlers wrap this activity.
        RequestHelper.request(
                ApiProvider.requestPaymentToken(),
                bindUntilDestroy(),
                new MultiCallback(this, 28),
                new DispatchCallback(this, 20));

        Analytics.trackEvent("event_payment_history_page_show");
    }

    /**
     * Any exception from building or loading the URL is only logged; the user sees no message.
     */
    public final void loadTargetUrl() {
        WebView webView = binding.webView;
        try {
            webView.loadUrl(WebViewHelper.buildUrl(targetUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // binding can be null here, and then the plain back behaviour is used.
        if (binding == null) {
            super.onBackPressed();
            return;
        }
        // Back first pops WebView history; the activity closes only when there is none left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDismissed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogManager.getInstance().removeListener(this);
        // Clearing the client's listener stops page callbacks from reaching this destroyed
        // activity.
        if (webClient != null) {
            webClient.listener = null;
        }
        // Release the WebView and its JS bridge so they don't keep the activity alive.
        if (binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.container, jsBridge);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Replacing the intent before init makes init read the new target_url and rebuild the
        // bridge, client and token request.
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding != null) {
            // The WebView is paused and resumed together with the activity.
            binding.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public final void onPageFinished2(String url) {
        if (binding != null) {
            binding.progressInclude.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted2(String url) {
        if (binding != null) {
            binding.progressInclude.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(WebError error) {
        // No-op for the simple history page.
    }
}
