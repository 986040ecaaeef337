/*
 * An abstract base activity for web payment pages. onCreate reads the payment URL and a callback
 * URL from the intent's "extra_bundle" and passes the bundle to the subclass's parseArguments. It
 * finishes at once on an empty URL unless shouldFinishIfUrlEmpty is overridden, then sets the
 * layout and calls initViews. Subclasses call loadWebFragment to add a PaymentWebFragment driven
 * by the shared webViewClient. That client shows progress, opens web links in place, sends other
 * schemes to outside apps, and on the callback page passes the page's response field to a script
 * callback. The back key asks for confirmation before cancelling and reports a failed result to
 * PaytmPayment.
 */
package com.live.videochat.module.billing;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.databinding.DataBindingUtil;

import app.common.chat.util.AppContext;
import app.databinding2.FrameProgressBinding;
import app.payment.paytm.PaytmPayment;
import app.payment.paytm.PaymentWebFragment;
import app.upi.result.UpiResultCallback;
import app.live.call.callback.AppUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;
import com.live.videochat.utility.LocaleSetter;

import java.util.Locale;

public abstract class BaseWebPTActivity extends AppCompatActivity implements UpiResultCallback {

    public String url;
    /**
     * Read from "extra_call_back"; a page whose URL equals it or starts with it triggers response
     * extraction.
     */
    public String callbackUrl;

    public FrameProgressBinding binding;
    public Dialog cancelDialog;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            // Example: a callback URL followed by a query string still matches through the prefix
            // test. An empty callbackUrl is excluded from the prefix test, since every string
            // starts with an empty one.
            if (TextUtils.equals(url, callbackUrl) ||
                    (!TextUtils.isEmpty(callbackUrl) && url.startsWith(callbackUrl))) {
                // Needs the page to have an element with id "response" and a window.callback
                // object with processResponse.
                view.loadUrl("javascript:window.callback.processResponse(document.getElementById('response').value);");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView's default handling.
            if (url == null) return false;
            // Web links are loaded in the same WebView; returning true marks the navigation as
            // already handled.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                try {
                    // Other schemes go to any app that can view them. If none can, startActivity
                    // throws, the error is caught, and false returns the URL to the WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            locale = locale == null ? LocaleSetter.getInstance().currentLocale : locale;
            super.attachBaseContext(LocaleSetter.createLocalizedContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the bundle, url stays null and parseArguments is not called.
        Bundle extras = getIntent().getBundleExtra("extra_bundle");
        if (extras != null) {
            url = extras.getString("EXTRA_URL");
            callbackUrl = extras.getString("extra_call_back");
            parseArguments(extras);
        }
        // A subclass returning false from shouldFinishIfUrlEmpty continues with a null or empty
        // url.
        if (TextUtils.isEmpty(url) && shouldFinishIfUrlEmpty()) {
            finish();
            return;
        }
        binding = (FrameProgressBinding) DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        if (AppContext.needsFix(this)) {
            AppContext.applyFix(this);
        }
        // initViews runs after the binding is set, so subclasses can use it there.
        initViews();
    }

    public boolean shouldFinishIfUrlEmpty() {
        return true;
    }

    public abstract void parseArguments(Bundle extras);

    public abstract void initViews();

    public void loadWebFragment(String url) {
        PaymentWebFragment paymentFragment = PaymentWebFragment.newInstance(url, false, getPostData());
        // Giving the fragment this client puts the callback detection and link routing above into
        // effect.
        paymentFragment.webViewClient = webViewClient;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, paymentFragment, "WebPPFragment");
        transaction.commit();
    }

    /**
     * The default of null is passed to the fragment as its post data; subclasses override it to
     * supply their own.
     */
    public byte[] getPostData() {
        return null;
    }

    @Override
    public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the dialog shown is consumed, so the page stays until the dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldShowCancelDialog()) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean shouldShowCancelDialog() {
        return true;
    }

    public synchronized void showCancelDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(BaseWebPTActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        alertDialog.setTitle("Cancel Transaction");
        alertDialog.setMessage("Are you sure you want to cancel transaction");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            // The failed result is sent before the alive check, so it is reported even if the
            // activity is already finishing.
            PaytmPayment.getInstance().sendResult("failed", "onBackPressedCancelTransaction");
            if (AppUtils.isActivityAlive(BaseWebPTActivity.this)) {
                onCancelConfirmed();
                finish();
            }
        });
        // Choosing No keeps the payment page open after calling the onCancelClicked hook.
        alertDialog.setNegativeButton("No", (dialog, which) -> {
            onCancelClicked();
            cancelDialog.dismiss();
        });
        cancelDialog = alertDialog.create();
        // Touching outside the dialog does not close it, so the user has to pick an answer.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }

    /**
     * Empty hooks that subclasses can override to react to either answer.
     */
    public void onCancelClicked(){}

    public void onCancelConfirmed(){}

}
