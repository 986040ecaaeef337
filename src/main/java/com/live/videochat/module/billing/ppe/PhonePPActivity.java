/*
 * A web activity that hosts the PhonePe payment page, verifies the order with the server once the
 * page reports a result, and passes the outcome to MultiPaymentManager. start requires an
 * "EXTRA_URL" key and nests the whole bundle under "extra_bundle", and parseArguments then picks
 * out the sku, source and order id. handleResult merges the page's result with the launch extras
 * and calls ApiProvider.verifyPhonePePay. On either success or failure, it writes "extra_result"
 * and "extra_msg", sends the bundle through sendRechargeResult and finishes, but only while the
 * activity is still alive.
 */
package com.live.videochat.module.billing.ppe;

import app.common.chat.util.AppContext;
import app.billing.purchase.MultiPaymentManager;
import app.util.ActivityUtils;
import app.analytics3.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.BaseWebPTActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class PhonePPActivity extends BaseWebPTActivity {
    public String sku, orderId, source;
    public static void start(Context context, Bundle bundle) {
        // A null bundle or one without "EXTRA_URL" fails immediately with a RuntimeException.
        if (bundle == null || !bundle.containsKey("EXTRA_URL"))
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        Intent intent = new Intent(context, PhonePPActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void parseArguments(Bundle bundle) {
        sku = bundle.getString("sku");
        source = bundle.getString("source");
        orderId = bundle.getString("extra_order_id");
    }

    @Override
    public synchronized void showCancelDialog() {
        super.showCancelDialog();
        EventTracker.logSingleEvent("event_phonepe_payments_back_tips_show");
    }

    @Override
    public void onCancelConfirmed() {
        EventTracker.logSingleEvent("event_phonepe_payments_back_tips_click_cancel");
    }

    @Override
    public void initViews() {
        binding.holder.titleText.setText("PhonePe Payments");
        binding.holder.rightAction.setVisibility(View.INVISIBLE);
        binding.holder.backButton.setOnClickListener(v -> showCancelDialog());
        // url is supplied by BaseWebPTActivity.
        loadWebFragment(url);
    }

    @Override
    public void handleResult(Bundle bundle) {
        String resultMessage = "onPayTMResult " + bundle;
        // The page result is copied first and the launch extras are added after it, so a key
        // present in both ends up with the launch value.
        Bundle resultBundle = new Bundle(bundle);
        resultBundle.putAll(getIntent().getBundleExtra("extra_bundle"));
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The order id comes from the launch extras, not from the page's result bundle.
        String orderId = this.orderId;
        // sid and source_type default to empty strings, while targetJid and activityName are read
        // from the page result alone and may be null.
        String sid = bundle.getString("sid", "");
        String sourceType = bundle.getString("source_type", "");
        String targetJid = bundle.getString("targetJid");
        String activityName = bundle.getString("activityName");
        ApiCallback<VCProto.PhonePeVerifyResponse> callback = new ApiCallback<VCProto.PhonePeVerifyResponse>() {
            @Override
            public void onFail(String msg) {
                EventTracker.logPhonepeVerifyResult(sku, source, "failed", msg);
                // If the activity is no longer alive, the result is not sent and the activity is
                // not finished, though the analytics event above is still logged.
                if (ActivityUtils.isActivityAlive(PhonePPActivity.this)) {
                    finishWithResult("failed", msg, resultBundle);
                    finish();
                }
            }

            @Override
            public void onSuccess(VCProto.PhonePeVerifyResponse response) {
                EventTracker.logPhonepeVerifyResult(sku, source, "success", response.payStatus);
                String successMessage = "verify success " + response;
                if (ActivityUtils.isActivityAlive(PhonePPActivity.this)) {
                    finishWithResult("success", response.payStatus, resultBundle);
                    finish();
                }
            }
        };
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("sid", sid);
        params.put("source_type", sourceType);
        params.put("targetJid", targetJid);
        params.put("activityName", activityName);
        // The verify request's result and error are routed to the callback through
        // AppContext.notifySuccess and notifyError.
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.verifyPhonePePay(params),
                (result) -> AppContext.notifySuccess(callback, result),
                (error) -> AppContext.notifyError(callback, error));
    }

    public void finishWithResult(String result, String msg, Bundle bundle) {
        bundle.putString("extra_result", result);
        bundle.putString("extra_msg", msg);
        // The "INR" currency is attached only to successful results.
        if (TextUtils.equals(result, "success"))
            bundle.putString("extra_currency", "INR");
        MultiPaymentManager.getInstance().sendRechargeResult(bundle);
    }
}
