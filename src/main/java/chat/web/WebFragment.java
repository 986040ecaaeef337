/*
 * Shows one URL, taken from the fragment arguments, in a web view inside a refresh layout, with an
 * empty view for failures. newInstance stores the URL under "EXTRA_URL"; lazyInit wires the web
 * view clients with this fragment as callback, starts the spinner and calls loadPage.
 * Page-finished and error callbacks stop the spinner, and errors show a no-network or load-fail
 * view depending on connectivity. Pause and resume are forwarded to the web view, and onDestroy
 * detaches the client callbacks before running the web-view leak fix.
 */
package chat.web;

import app.base.ui.BaseFragment;
import app.databinding2.WebViewRefreshBaseBinding;
import app.ui.dialog2.BackInterceptor;
import app.util.DeviceUtils;
import app.webview.client.CallbackWebViewClient;
import app.webview.client.CustomWebChromeClient;
import app.webview.client.InterceptingWebViewClient;
import app.webview.client.WebError;

import app.common.chat.util.AppContext;
import app.common.text.StringHelper;
import android.os.Bundle;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.discovery.FixedWebView;
import com.live.videochat.utility.UIHelper;

public class WebFragment extends BaseFragment<WebViewRefreshBaseBinding> implements CallbackWebViewClient.Callback, BackInterceptor {

    /**
     * Kept as fields so onDestroy can clear their references back to this fragment.
     */
    public CustomWebChromeClient webClient;

    public CallbackWebViewClient loadListener;

    public static WebFragment newInstance(String url) {
        Bundle bundle = StringHelper.buildBundle("EXTRA_URL", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_inner;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling the callback and progress listener stops the clients from holding or calling
        // into a destroyed fragment.
        if (loadListener != null) {
            loadListener.callback = null;
        }

        if (webClient != null) {
            webClient.progressListener = null;
        }

        // The binding may be null if the view was never created, so the leak fix is skipped.
        if (binding == null) {
            return;
        }

        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout);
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

    @Override
    public void onPageStarted2(String uri) {

    }

    @Override
    public void onError(WebError error) {
        // The spinner is stopped before the error view appears, so both are not shown at once.
        if (binding != null) {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        showErrorView();
    }

    @Override
    public boolean getInstance() {
        // Consumes a back press only when the web view has history: it goes back and returns true;
        // false leaves the back press to the caller.
        if (binding == null) {
            return false;
        }

        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onPageFinished2(String uri) {
        if (binding != null) {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    public final void showErrorView() {
        // A context is needed for the connectivity check that picks the no-network view over the
        // load-fail view.
        if (binding != null && getContext() != null) {
            if (!DeviceUtils.isNetworkConnected(getContext())) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        }
    }

    public void loadPage() {
        if (binding == null) {
            return;
        }

        if (binding.webView == null) {
            showErrorView();
            return;
        }

        // If the fragment was not made through newInstance, getArguments() can be null; the
        // resulting exception is caught and the error view is shown.
        try {
            binding.webView.loadUrl(getArguments().getString("EXTRA_URL"));
        } catch (Exception e) {
            showErrorView();
        }
    }

    @Override
    public void lazyInit() {

        UIHelper.fixStatusBar2(binding.space);
        // Pull-to-refresh is disabled; the layout's spinner only serves as a loading indicator,
        // started below and stopped by the finish or error callbacks.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadPage();
        });

        binding.refreshLayout.setRefreshing(true);

        FixedWebView webview = binding.webView;
        // Clients are only set up when the web view exists; otherwise loadPage shows the error
        // view.
        if (webview != null) {
            webClient = new CustomWebChromeClient();
            // The intercepting client reports page events to this fragment; it is stored under its
            // base type and cast back for setup.
            loadListener = new InterceptingWebViewClient(this);
            AppContext.setupWebView(webview, null, webClient, (InterceptingWebViewClient) loadListener);
        }

        binding.emptyView.setListener((view) -> {
            // A retry tap is ignored while a load is still in progress; otherwise the error view
            // is hidden and the page is reloaded.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.emptyView.setVisibility(View.GONE);
                loadPage();
            }
        });
        loadPage();
    }
}
