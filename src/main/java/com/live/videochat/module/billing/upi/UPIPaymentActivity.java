/*
 * Places a single PayTM UPI order and verifies it after the user returns from the payment app.
 * start packs the purchase bundle, source, discount and package name into the intent. initViews2
 * copies the bundle into request parameters and sends the order request, handing the result to the
 * order success and failure consumers. Once extraData holds an order id, returning with request
 * code 11 or resuming after a pause runs verifyPayment. The outcome is written into extraData and
 * broadcast through MultiPaymentManager, then the activity finishes.
 */
package com.live.videochat.module.billing.upi;

import app.databinding2.ProgressBarBinding;
import app.billing.purchase.MultiPaymentManager;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.upi.order.OrderSuccessConsumer;
import app.upi.order.OrderFailureConsumer;

import io.reactivex.functions.Consumer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Set;

public class UPIPaymentActivity extends VideoChatActivity<ProgressBarBinding> {
    public static void start(Context context, Bundle purchaseInfo, String source, float discount, String packName) {
        Intent intent = new Intent(context, UPIPaymentActivity.class);
        intent.putExtra("extra_data", purchaseInfo);
        intent.putExtra("source", source);
        // The key is "Discount" with a capital D; initViews2 reads it back with that exact
        // spelling.
        intent.putExtra("Discount", discount);
        intent.putExtra("package_name", packName);
        context.startActivity(intent);
    }

    public String source;
    public float discount;

    /**
     * Order bundle used by verification and finishWithResult; verification runs only when it is
     * non-null and contains extra_order_id.
     */
    public Bundle extraData;
    /**
     * Set by every onPause so that onResume can tell a return from another screen apart from the
     * first resume.
     */
    public boolean paused;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void initViews2() {
        source = getIntent().getStringExtra("source");
        // Defaults to 0 when no discount was passed.
        discount = getIntent().getFloatExtra("Discount", 0);
        binding.progressBar.setVisibility(View.VISIBLE);
        Bundle purchaseInfo = getIntent().getBundleExtra("extra_data");
        RequestParams params = new RequestParams();
        Set<String> keys = purchaseInfo.keySet();
        // Every key of the purchase bundle is passed unchanged as a request parameter.
        for (String key : keys) {
            params.put(key, purchaseInfo.get(key));
        }
        // The order response goes to OrderSuccessConsumer and any error to OrderFailureConsumer,
        // and both receive this activity.
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestPayTMOrder(params), new OrderSuccessConsumer(this), new OrderFailureConsumer(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled here. Clearing paused first stops the onResume that
        // follows onActivityResult from verifying the same order a second time.
        if (requestCode == 11) {
            if (extraData != null && extraData.containsKey("extra_order_id")) {
                paused = false;
                verifyPayment(extraData.getString("extra_order_id"));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the activity paused before an order id arrived, returning simply closes it without
        // verifying.
        if (paused) {
            if (extraData != null && extraData.containsKey("extra_order_id")) {
                paused = false;
                verifyPayment(extraData.getString("extra_order_id"));
            } else {
                finish();
            }
        }
    }

    /**
     * Writes extra_result and extra_msg into extraData, broadcasts the whole bundle as the
     * recharge result, then finishes; extraData must already be set.
     */
    public void finishWithResult(String result, String msg) {
        extraData.putString("extra_result", result);
        extraData.putString("extra_msg", msg);
        MultiPaymentManager.getInstance().sendRechargeResult(extraData);
        finish();
    }

    public final void verifyPayment(String orderId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        // The request always carries status "TXN_SUCCESS"; success is judged from the response
        // instead.
        params.put("status", "TXN_SUCCESS");
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestPayTMVerify(params), new Consumer<VCProto.PayTMVerifyResponse>() {
            @Override
            public void accept(VCProto.PayTMVerifyResponse payTMVerifyResponse) throws Exception {
                // Success needs a non-null response, status 1 and payStatus "TXN_SUCCESS". A
                // response with status 1 but another payStatus is reported as failed with message
                // "exception".
                if (payTMVerifyResponse != null
                        && payTMVerifyResponse.status == 1
                        && TextUtils.equals(payTMVerifyResponse.payStatus, "TXN_SUCCESS")) {
                    // The returned account info is stored before the result is broadcast and the
                    // activity finishes.
                    SessionManager.getInstance().setAccountInfo(payTMVerifyResponse.accountInfo);
                    finishWithResult("success", "success");
                    // Logged after finishWithResult, so the logged bundle already contains
                    // extra_result and extra_msg.
                    EventTracker.logUpiVerifyResult("success", null, null, extraData);
                } else {
                    finishWithResult("failed", "exception");
                    EventTracker.logUpiVerifyResult("failed", null, null, extraData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                EventTracker.logUpiVerifyResult(
                        "failed",
                        "paytm verify failed",
                        throwable == null ? "" : throwable.getMessage(),
                        extraData);
                finishWithResult("failed", "exception");
            }
        });
    }


    /**
     * Starts from a copy of the intent's purchase bundle, so the intent extra itself is not
     * modified. It then adds the source, a fixed payment type and currency, and the launch package
     * name. The order id, amount, discount, method and mode are added only when response is
     * non-null. The discount comes from the activity field, so it is only correct after initViews2
     * has run.
     */
    public static Bundle buildOrderBundle(UPIPaymentActivity activity, String source, VCProto.PayTMOrderResponse response) {
        Bundle purchaseInfo = activity.getIntent().getBundleExtra("extra_data");
        Bundle data = new Bundle(purchaseInfo);
        data.putString("source", source);
        data.putString("extra_payment", "PAYTM_UPI");
        data.putString("extra_currency", "INR");
        data.putString("package_name", activity.getIntent().getStringExtra("package_name"));
        if (response != null) {
            data.putString("extra_order_id", response.orderId);
            data.putString("extra_price_micros", response.txnAmount);
            data.putFloat("extra_log_discount", activity.discount);
            data.putString("extra_payment_method", response.method);
            data.putString("mode", response.mode);
        }
        return data;
    }
}
