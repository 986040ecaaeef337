/*
 * Shows a Paytm payment page in a hosted PaymentWebFragment and turns what the page returns into a
 * verification request. start checks for a url, and onCreate reads the url, order id and callback
 * url from the extra bundle before adding the fragment with this activity's WebViewClient. That
 * client shows progress, hands non-http links to other apps, and, once the callback url loads,
 * runs JavaScript that passes the page's response element to window.callback.processResponse.
 * handleResult, the UpiResultCallback entry, merges the launch bundle into the result and calls
 * PaytmPayment.verifyPayment. Back presses open a cancel dialog whose Yes button reports a failed
 * result and closes the screen.
 */
package com.live.videochat.module.billing.ptm;

import support.binding.BindingInflater;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.chat.util.AppContext;
import app.databinding2.FrameProgressBinding;
import app.payment.paytm.PaytmPayment;
import app.payment.paytm.PaymentWebFragment;
import app.upi.result.UpiResultCallback;
import app.core.base.module.util.CountryUtil;
import app.analytics3.EventTracker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class PTWebPmentActivity extends AppCompatActivity implements UpiResultCallback {

    public FrameProgressBinding binding;

    public String paymentUrl;
    public String callbackUrl;
    public String orderId;

    public Dialog cancelDialog;
    public WebViewClient webViewClient;

    {
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                // Both equality and prefix match count, so a callback url followed by a query
                // string still triggers the response script.
                boolean hasEquals = TextUtils.equals(url, callbackUrl);
                if (hasEquals
                        || !TextUtils.isEmpty(callbackUrl) && url.startsWith(callbackUrl)) {
                    view.loadUrl("javascript:window.callback.processResponse(document.getElementById('response').value);");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load the url itself.
                if (url == null) return false;
                // Links with any other scheme go to an app that handles ACTION_VIEW; if starting
                // it throws, false lets the WebView try the url.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();

                        return false;
                    }
                }

                // http and https urls are loaded in this same WebView, and true stops the default
                // handling from loading them again.
                webView.loadUrl(url);
                return true;
            }
        };

    }

    public static void start(Context context, Bundle bundle) {
        // Rejects calls without EXTRA_URL early; onCreate still finishes if the url turns out
        // empty.
        if (bundle == null || !bundle.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }

        Intent intent = new Intent(context, PTWebPmentActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // From API 24 the context is rebuilt with the user's chosen locale, falling back to the
        // current locale when none is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale userLocale = LocaleSetter.getInstance().userLocale;
            if (userLocale == null)
                userLocale = LocaleSetter.getInstance().currentLocale;
            super.attachBaseContext(LocaleSetter.createLocalizedContext(newBase, userLocale));
        } else {
            super.attachBaseContext(newBase);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (bundle != null && bundle.containsKey("EXTRA_URL")) {
                this.paymentUrl = bundle.getString("EXTRA_URL");
                this.orderId = bundle.getString("extra_order_id");
                this.callbackUrl = bundle.getString("extra_call_back");
            }
        }

        // Finishing before inflation means no layout or fragment is created when there is no url.
        if (TextUtils.isEmpty(paymentUrl)) {
            finish();
            return;
        }

        binding = BindingInflater.inflate(this, R.layout.web_payment_layout);

        if (AppContext.needsFix(this)) {
            AppContext.applyFix(this);
        }
        binding.holder.titleText.setText("Paytm Payments");
        binding.holder.rightAction.setVisibility(View.INVISIBLE);
        binding.holder.backButton.setOnClickListener(v -> showCancelDialog());

        PaymentWebFragment fragment = PaymentWebFragment.newInstance(paymentUrl, false);
        // The client is set before the commit, so the fragment has it before its WebView is
        // created.
        fragment.webViewClient = webViewClient;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_container, fragment, String.format(Locale.US, "fragment_tag_%s", PTWebPmentActivity.class.getSimpleName()));
        transaction.commit();
    }

    @Override
    public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so leaving always goes through the cancel dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final synchronized void showCancelDialog() {

        // Each call builds a new dialog and replaces cancelDialog; the No button dismisses
        // whichever dialog the field holds then.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("Are you sure you want to cancel transaction");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_click_cancel");
                PaytmPayment.getInstance().sendResult("failed", "onBackPressedCancelTransaction");
                // The result is reported even when the activity is no longer alive; only finish is
                // skipped.
                if (CountryUtil.isActivityAlive(PTWebPmentActivity.this)) {
                    finish();
                }

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelDialog.dismiss();
                EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_click_keep");
            }
        });
        cancelDialog = builder.create();
        // Touching outside does not close it, so one of the two buttons must be chosen.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_show");
    }

    @Override
    public void handleResult(Bundle bundle) {
        // Values from the launch bundle overwrite result keys of the same name before
        // verification.
        bundle.putAll(getIntent().getBundleExtra("extra_bundle"));
        PaytmPayment.getInstance().verifyPayment(orderId, bundle);
        finish();
    }
}
