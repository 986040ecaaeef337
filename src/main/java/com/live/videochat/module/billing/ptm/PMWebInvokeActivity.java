/*
 * Runs a Paytm payment either by handing it to the installed Paytm app or by posting the order to
 * a payment web page inside this screen. initViews reads the payment bundle and picks the path:
 * launchNativeApp when a package and class name are given, otherwise loadWebPayment; an
 * ActivityNotFoundException from the app launch also falls back to the web path. Both paths record
 * payMode, which travels with the bundle passed to PaytmPayment.verifyPayment. An app result
 * arrives in onActivityResult under request code 16, while a web result arrives in handleResult;
 * usingWebFallback keeps the first from acting once the web path is in use.
 */
package com.live.videochat.module.billing.ptm;

import app.analytics3.EventTracker;
import app.payment.paytm.PaytmPayment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.billing.BaseWebPTActivity;

import java.util.Objects;

public class PMWebInvokeActivity extends BaseWebPTActivity {
    /**
     * Set only by loadWebPayment, so an app result under request code 16 is ignored once the web
     * page has taken over.
     */
    public boolean usingWebFallback;
    public Bundle paymentParams;
    public byte[] postData;
    public String payMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen finishes after any app result with this code, even when there is no order id
        // to verify.
        if (requestCode == 16 && !usingWebFallback) {
            if (!TextUtils.isEmpty(paymentParams.getString("extra_order_id"))) {
                paymentParams.putString("pay_mode", payMode);
                // paymentParams itself gets the pay_mode key, so the verified bundle is the stored
                // parameter bundle, not the returned data.
                PaytmPayment.getInstance().verifyPayment(paymentParams.getString("extra_order_id"), paymentParams);
            }
            finish();
        }
    }

    public static void start(Context context, Bundle paymentParams) {
        Intent intent = new Intent(context, PMWebInvokeActivity.class);
        intent.putExtra("extra_bundle", paymentParams);
        context.startActivity(intent);
    }

    @Override
    public void parseArguments(Bundle bundle) {
        paymentParams = bundle;
    }

    public final void launchNativeApp(Bundle bundle) {
        String nativeSdkVer = "8.6.0";
        String sdkVer = paymentParams.getString("version_code");
        String packageName = paymentParams.getString("package_name");
        String className = paymentParams.getString("class_name");
        String className2 = paymentParams.getString("class_name_2");
        // Compare the installed app version with 8.6.0 part by part; a missing version counts as newer
        int result;
        if (!TextUtils.isEmpty(sdkVer) && !TextUtils.isEmpty(nativeSdkVer)) {
            String[] i = sdkVer.split("\\.");
            String[] j = nativeSdkVer.split("\\.");
            int common = 0;
            while (common < i.length && common < j.length && i[common].equalsIgnoreCase(j[common])) {
                ++common;
            }
            if (common < i.length && common < j.length) {
                int diff = Integer.valueOf(i[common]).compareTo(Integer.valueOf(j[common]));
                result = Integer.signum(diff);
            } else {
                result = Integer.signum(i.length - j.length);
            }
        } else {
            result = 1;
        }
        // Versions below 8.6.0 get the bill bundle through class_name, while equal, newer or
        // unknown versions get flat extras through class_name_2.
        if (result < 0) {
            payMode = "Invoke";
            Intent intent = new Intent();
            // requireNonNull throws NullPointerException when a name is missing; initViews only
            // checks package_name and class_name, not class_name_2.
            intent.setComponent(new ComponentName(Objects.requireNonNull(packageName), Objects.requireNonNull(className)));
            String nativeSdkForMerchantAmount = paymentParams.getString("nativeSdkForMerchantAmount");
            intent.putExtra("paymentmode", 2);
            if (!TextUtils.isEmpty(nativeSdkForMerchantAmount)) {
                // A non-empty amount that is not a number makes Double.parseDouble throw
                // NumberFormatException.
                bundle.putDouble("nativeSdkForMerchantAmount", Double.parseDouble(Objects.requireNonNull(nativeSdkForMerchantAmount)));
            }

            intent.putExtra("bill", bundle);
            startActivityForResult(intent, 16);
        } else {
            // payMode is not set on this branch, so it keeps its prior value, which is null on a
            // first launch.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(Objects.requireNonNull(packageName), Objects.requireNonNull(className2)));
            intent.putExtra("paymentmode", 2);
            intent.putExtra("enable_paytm_invoke", true);
            intent.putExtra("paytm_invoke", true);
            intent.putExtra("price", paymentParams.getString("nativeSdkForMerchantAmount"));
            intent.putExtra("nativeSdkEnabled", true);
            intent.putExtra("orderid", bundle.getString("orderid"));
            intent.putExtra("txnToken", bundle.getString("txnToken"));
            intent.putExtra("mid", bundle.getString("mid"));
            startActivityForResult(intent, 16);
        }

    }

    public final void loadWebPayment(Bundle bundle) {
        usingWebFallback = true;
        payMode = "Invoke_Web";
        StringBuilder postData = new StringBuilder();
        // Values are appended without URL encoding, and getBytes() uses the platform default
        // charset.
        postData.append("MID=").append(bundle.getString("mid"))
                .append("&txnToken=").append(bundle.getString("txnToken"))
                .append("&ORDER_ID=").append(bundle.getString("orderid"));
        this.postData = postData.toString().getBytes();
        String merchantUrl = paymentParams.getString("url");
        binding.holder.loadingView.setVisibility(View.VISIBLE);
        binding.holder.titleText.setText("PayTM Payments");
        binding.holder.rightAction.setVisibility(View.INVISIBLE);
        binding.holder.backButton.setOnClickListener(v -> showCancelDialog());
        loadWebFragment(merchantUrl);
    }

    @Override
    public synchronized void showCancelDialog() {
        super.showCancelDialog();
        EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_show");
    }

    @Override
    public void onCancelClicked() {
        EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_click_keep");
    }

    @Override
    public void onCancelConfirmed() {
        EventTracker.getAnalyticsClient().logEvent("event_paytm_payments_back_tips_click_cancel");
    }

    @Override
    public boolean shouldShowCancelDialog() {
        // True only while a fragment tagged WebPPFragment is attached, so the cancel prompt
        // appears only on the web path.
        return getSupportFragmentManager().findFragmentByTag("WebPPFragment") != null;
    }

    @Override
    public void handleResult(Bundle bundle) {
        String methodName = "onPayTMResult " + bundle;
        // putAll overwrites keys the result already has, so stored payment parameters win on
        // duplicate keys.
        bundle.putAll(paymentParams);
        bundle.putString("pay_mode", payMode);
        PaytmPayment.getInstance().verifyPayment(paymentParams.getString("extra_order_id"), bundle);
        finish();
    }

    @Override
    public byte[] getPostData() {
        return postData;
    }

    @Override
    public boolean shouldFinishIfUrlEmpty() {
        // Returning false keeps the screen open when no url is given, which the native app path
        // needs.
        return false;
    }

    @Override
    public void initViews() {
        binding.holder.loadingView.setVisibility(View.GONE);
        Bundle bundle = paymentParams.getBundle("extra_bundle");
        String url = paymentParams.getString("url");
        try {
            String packageName = paymentParams.getString("package_name");
            String className = paymentParams.getString("class_name");
            // When neither branch matches, for example no bundle, nothing is launched and the
            // screen stays open with the loading view hidden.
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                if (bundle != null) {
                    launchNativeApp(bundle);
                }

            } else {
                if (bundle != null && !TextUtils.isEmpty(url)) {
                    loadWebPayment(bundle);
                }

            }
        } catch (ActivityNotFoundException e) {
            // Reached when no activity matches the component; loadWebPayment then replaces the
            // Invoke pay mode with Invoke_Web.
            if (bundle != null && !TextUtils.isEmpty(url)) {
                loadWebPayment(bundle);
            }
        }

    }
}
