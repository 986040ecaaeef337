/*
 * Shows the page named by the EXTRA_URL argument in a web view, using a swipe-refresh spinner as
 * the loading indicator and an empty view for failures. markViewCreated builds the chrome client
 * and a web client that gets this fragment as its PageListener, and onPageFinished2 and onError
 * stop the spinner. Back presses walk the web view's history first. The web view also follows the
 * fragment's pause, resume and destroy.
 */
package web.fragment;

import app.webview.client.WebError;

import com.live.videochat.india.R;
import com.live.videochat.module.discovery.FixedWebView;
import com.live.videochat.ui.widgets.BackPressHandler;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import app.callbacks.DispatchCallback;

import app.base.ui.BaseFragment;
import app.databinding.WebViewRefreshBinding;

import app.chat.message.DialogClickListener;

import app.webview.WebViewHelper;
import app.webview.ProgressChromeClient;
import app.webview.PageWebViewClient;
import app.webview.InterceptingWebViewClient;

public class WebPageFragment extends BaseFragment<WebViewRefreshBinding> implements
        PageWebViewClient.PageListener, BackPressHandler {

    public static final int DEFAULT_FLAGS = 0;

    public InterceptingWebViewClient webClient;
    public ProgressChromeClient chromeClient;

    /**
     * Returns false when the view is gone or the history is empty, letting the host handle the
     * back press.
     */
    @Override
    public boolean onBackPressed() {
        if (binding == null) return false;
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Clearing the client listeners stops late callbacks from reaching this destroyed fragment,
     * and the leak helper runs only while the binding exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webClient != null) {
            webClient.listener = null;
        }

        if (chromeClient != null) {
            chromeClient.progressListener = null;
        }

        if (binding == null) return;

        UIHelper.fixWebViewLeak(binding.webView, binding.swipeRefresh);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null && binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.webView != null) {
            binding.webView.onResume();
        }
    }

    /**
     * Stops the spinner before choosing between the no-network and load-fail views.
     */
    @Override
    public void onError(WebError error) {
        if (binding != null && binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        showNetworkError();
    }

    @Override
    public final void markViewCreated() {
        UIHelper.fixStatusBar2(binding.spacer);

        // Pulling is disabled, but the spinner is turned on here and cleared by onPageFinished2 or
        // onError.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.swipeRefresh.setOnRefreshListener(new DispatchCallback(this, 17));
        binding.swipeRefresh.setRefreshing(true);

        FixedWebView webView = binding.webView;

        // With no web view no clients are made, and loadWebUrl then shows the error view.
        if (webView != null) {
            chromeClient = new ProgressChromeClient();
            webClient = new InterceptingWebViewClient(this);
            WebViewHelper.setupWebView(webView, null, chromeClient, webClient);
        }

        binding.emptyView.setListener(new DialogClickListener(this, 9));

        loadWebUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_inner;
    }

    public final void loadWebUrl() {
        if (binding == null) return;
        if (binding.webView == null) {
            showNetworkError();
            return;
        }

        // Any failure, such as missing arguments, shows the error view instead of crashing.
        try {
            binding.webView.loadUrl(getArguments().getString("EXTRA_URL"));
        } catch (Exception e) {
            showNetworkError();
        }
    }

    public final void showNetworkError() {
        if (binding == null || getContext() == null) return;

        // When offline it shows the no-network view; otherwise the failure is reported as a load
        // failure.
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }

    @Override
    public void onPageStarted2(String url) {
    }

    @Override
    public void onPageFinished2(String url) {
        if (binding != null && binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }
}
