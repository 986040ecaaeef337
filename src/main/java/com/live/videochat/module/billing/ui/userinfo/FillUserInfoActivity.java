/*
 * Runs the payer-information web page of a payment flow and tells the calling screen whether to go
 * on. init copies the launch extras into a shared view model and logs a page-show event. It then
 * registers two JavaScript interfaces on the WebView, loads each URL the view model publishes, and
 * requests a payment token tied to the activity's lifetime. The system back press, the title-bar
 * arrow and close requests all reach finish, which turns the cancel, mandatory and submitted flags
 * into a result code. A mandatory page left unsubmitted first asks for confirmation in an exit
 * dialog.
 */
package com.live.videochat.module.billing.ui.userinfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.facebook.login.Oooo000;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.DialogManager;
import com.live.videochat.utility.UIHelper;

import java.util.LinkedHashMap;

import analytics.PaymentLogger;

import bindings.FillUserInfoBinding;

import callbacks.SharedConsumer;

import eventparams.ParamMap;

import jsbridge.CommonJsHost;
import jsbridge.CommonJsInterface;

import lifecyclebind.LifecycleBinder;

import payerinfo.ExitConfirmDialog;
import payerinfo.OrderErrorHandler;
import payerinfo.UserInfoInteractive;
import payerinfo.UserInfoPageHost;

import rxhelper.RxHelper;

import webbridge.WebClientBridge;
import webbridge.WebInterface;
import webbridge.WebViewConfigurator;

public class FillUserInfoActivity extends VideoChatActivity<FillUserInfoBinding> implements UserInfoPageHost,
        CommonJsHost, DialogManager.Listener, WebClientBridge.Listener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared page state: the config, sku, submitted flag and fail reason. finish, the back
     * handlers and getPageUrl all read it.
     */
    public OrderErrorHandler viewModel;
    /**
     * The same interface instances handed to the WebView here are passed to fixWebViewLeak in
     * onDestroy.
     */
    public final LinkedHashMap<String, WebInterface> interactions = new LinkedHashMap<>();
    public WebClientBridge webBridge;
    public ExitConfirmDialog exitDialog;
    /**
     * Set only by the exit dialog's confirm action. When true, finish reports a cancel whatever
     * the other flags say.
     */
    public boolean isCancelled = false;

    @Override
    public final int getLayoutId() {
        return R.layout.user_info_webview_layout;
    }

    @Override
    public final void init() {
        // The page cannot run without both the payload and the sku, so it closes at once if either
        // is missing.
        if (getIntent() == null || !getIntent().hasExtra("payload")
                || !getIntent().hasExtra("sku")) {
            finish();
            return;
        }
        if (getIntent() == null) {
            finish();
        } else {
            viewModel = new ViewModelProvider(this).get(OrderErrorHandler.class);
            Intent intent = getIntent();
            if (intent != null) {
                viewModel.pageConfig = intent.getParcelableExtra("payload");
                viewModel.sku = intent.getStringExtra("sku");
                viewModel.paymentChannel = intent.getStringExtra("payment_channel");
                viewModel.channelType = intent.getStringExtra("channel_type");
                viewModel.extras = intent.getBundleExtra("bundle");
                // Defaults to an empty bundle so the sku can be added here. The exit-dialog event
                // later logs this bundle too.
                if (viewModel.extras == null) {
                    viewModel.extras = new Bundle();
                }
                viewModel.extras.putString("sku", viewModel.sku);
                ParamMap params = PaymentLogger.newParams();
                params.putAll(PaymentLogger.toParams(viewModel.extras));
                PaymentLogger.logEventWithParams("event_payment_user_info_page_show", params);
            }
        }

        DialogManager.getInstance().listeners.add(this);

        binding.titleBar.tvTitle.setText(R.string.payer_information);
        binding.titleBar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.black_alpha_80));
        binding.titleBar.tvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        binding.titleBar.ivBack.setImageResource(R.drawable.ic_payment_back);
        binding.titleBar.ivBack.setImageTintList(null);
        binding.titleBar.titleBarRoot.setBackgroundColor(getResources().getColor(R.color.white));
        // Turns the back arrow around in right-to-left layouts.
        float r = UIHelper.isRTL(this) ? 180f : 0f;
        binding.titleBar.ivBack.setRotation(r);
        binding.titleBar.ivAction.setVisibility(View.INVISIBLE);
        binding.titleBar.ivBack.setOnClickListener(v -> onBackAction());
        UIHelper.fixStatusBar(binding.statusBarView);
        // The spinner stays visible until onPageFinished hides it.
        binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);


        WebInterface dataInteraction = new UserInfoInteractive(this);
        WebInterface jsInterface = new CommonJsInterface(this);
        interactions.put("userInfoInteractive", dataInteraction);
        interactions.put("jsInteractive", jsInterface);

        webBridge = new WebClientBridge(this);

        WebViewConfigurator.configure(binding.webView, interactions, null, webBridge);

        // Loads each URL the view model emits. LiveData delivers it only while this activity is at
        // least started.
        viewModel.pageUrl.observe(this, url -> binding.webView.loadUrl(url));
        LifecycleBinder lifecycle = bindUntilDestroy();
        // Bound to destroy, so neither callback runs after the activity is gone. Both callbacks
        // receive the view model and update it.
        RxHelper.subscribe(ApiProvider.requestPaymentToken(), lifecycle,
                new SharedConsumer(viewModel, 7), new Oooo000(viewModel, 16));
    }

    @Override
    public final void finish() {
        Intent resultIntent = new Intent();
        // The fail reason is attached on every path, including cancels.
        resultIntent.putExtra("reason", viewModel.failReason);
        // Worked cases: a mandatory page not submitted gives result false and RESULT_CANCELED. A
        // mandatory page that was submitted gives true and RESULT_OK. A non-mandatory page, or a
        // null config, always gives true and RESULT_OK, even with nothing submitted.
        if (isCancelled) {
            resultIntent.putExtra("result", false);
            setResult(RESULT_CANCELED, resultIntent);
        } else {
            VCProto.FillUserInfoPageConfig config = viewModel.pageConfig;
            boolean isMandatory = config != null && config.isMandatory;

            if (isMandatory) {
                boolean isChecked = viewModel.infoSubmitted;
                resultIntent.putExtra("result", isChecked);
                setResult(isChecked ? RESULT_OK : RESULT_CANCELED, resultIntent);
            } else {
                resultIntent.putExtra("result", true);
                setResult(RESULT_OK, resultIntent);
            }
        }
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
            return;
        }

        // The page's own web history is unwound first, so back only leaves the activity once the
        // first loaded page is showing.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            VCProto.FillUserInfoPageConfig config = viewModel.pageConfig;
            boolean isMandatory = config != null && config.isMandatory;
            boolean isChecked = viewModel.infoSubmitted;
            // Leaving directly is blocked only when the page is mandatory and still unsubmitted.
            // In that case the exit dialog decides.
            if (isMandatory && !isChecked) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unregisters so a later dialog dismissal cannot call finish on this destroyed page.
        DialogManager.getInstance().listeners.remove(this);

        if (webBridge != null) {
            // Detaches the page callbacks so late page events do not reach this activity's views.
            webBridge.listener = null;
        }

        // Without a binding there is no WebView to release.
        if (binding == null) {
            return;
        }
        WebView webView = binding.webView;
        // The WebView, its parent and every registered interface are passed together for the
        // release.
        UIHelper.fixWebViewLeak(webView, (ViewGroup) webView.getParent(),
                interactions.values().toArray(new WebInterface[0]));
    }

    @Override
    public final void onPageStarted(String url) {
        if (binding != null) {
            binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(String url) {
        if (binding != null) {
            binding.loadingLayout.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageError(String url, ParamMap error) {

    }

    @Override
    public final void onPaymentError(BillingResult billingResult) {
    }

    /**
     * Returns the URL last published by the view model. It is null before the first value arrives.
     */
    @Override
    public final String getPageUrl() {
        return viewModel.pageUrl.getValue();
    }

    /** Like the other payment web pages: when a DialogManager dialog is dismissed, this page closes. */
    @Override
    public final void onDismissed() {
        finish();
    }

    @Override
    public final void onCloseRequested() {
        finish();
    }

    @Override
    public final void onBackAction() {
        VCProto.FillUserInfoPageConfig config = viewModel.pageConfig;
        boolean isMandatory = config != null && config.isMandatory;
        boolean isChecked = viewModel.infoSubmitted;
        if (isMandatory && !isChecked) {
            showExitDialog();
        } else {
            finish();
        }
    }

    public final void showExitDialog() {
        // Dismisses any earlier dialog so only one is shown. Errors from dismissing it are
        // ignored.
        try {
            if (exitDialog != null) {
                exitDialog.dismissDialog();
            }
        } catch (Exception ignore) {
        }
        // Only confirming sets isCancelled. Closing the dialog some other way leaves the page
        // open.
        exitDialog = new ExitConfirmDialog(this, () -> {
            // Confirming leaves the page as cancelled.
            isCancelled = true;
            finish();
        });
        exitDialog.showDialog();
        // Logged with the same extras as the page-show event, so the sku is included.
        Bundle bundle = viewModel.extras;
        ParamMap params = PaymentLogger.newParams();
        params.putAll(PaymentLogger.toParams(bundle));
        PaymentLogger.logEventWithParams("event_payment_user_info_exit_dialog_show", params);
    }
}
