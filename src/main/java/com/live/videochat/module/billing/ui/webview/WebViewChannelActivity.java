/*
 * Runs a payment channel flow for one SKU. init reads the "extra_bundle" extra; if it holds "sku",
 * init shows the header and asks BasePaymentChannel for a payment order, keeping the returned
 * Disposable. Otherwise the activity finishes. When a started screen returns for request code 597
 * with "orderId" in its extras, the order is verified with the server, and either onVerifyResult
 * or the error handler ends the screen. finishWithResult broadcasts the outcome through
 * BillingUtils rather than setting an activity result. Every stored Disposable is released in
 * onDestroy.
 */
package com.live.videochat.module.billing.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;


import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.callbacks.MultiCallback;
import app.databinding.ContentBinding;
import app.intent.PaymentIntents;
import app.payment2.BasePaymentChannel;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.billing.util.BillingUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
public class WebViewChannelActivity extends VideoChatActivity<ContentBinding> {
    public static final int RESULT_NONE = 0;
    /**
     * Holds the requests started here; each one is disposed and the list is cleared in onDestroy.
     */
    public ArrayList disposables = new ArrayList();
    public Bundle extraBundle;

    @Override
    public final int getLayoutId() {
        return R.layout.web_payment_layout;
    }

    @Override
    public final void init() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.extraBundle = intent.getBundleExtra("extra_bundle");
        }
        Bundle bundle = this.extraBundle;
        // Without a bundle or a "sku" key the activity finishes, and no result broadcast is sent.
        if (bundle != null && bundle.containsKey("sku")) {
            UIHelper.fixStatusBar(this.binding.footerView.getRoot());
            this.binding.headerView.getRoot().setVisibility(View.VISIBLE);
            // The order request's Disposable is kept so it can be cancelled if the activity is
            // destroyed first.
            this.disposables.add(BasePaymentChannel.requestPaymentOrder(this.extraBundle, null, new CallbackDispatcher(this, 8), new MultiCallback(this, 9)));
        } else {
            finish();
        }
    }

    /**
     * Extras are merged only on success, so a failure broadcast carries just the two keys; for
     * example, finishWithResult("failed", "exception", null) sends "extra_result"="failed" and
     * "extra_msg"="exception".
     */
    public final void finishWithResult(String result, String msg, Bundle extra) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_result", result);
        bundle.putString("extra_msg", msg);
        if (TextUtils.equals(result, "success") && extra != null) {
            bundle.putAll(extra);
        }
        BillingUtils.getInstance().sendGpayResultBroadcast(bundle);
        finish();
    }

    public final void showPaymentUnavailable(String sku, String failure_reason) {
        // The failure is reported before the validity check, so it is logged even when no toast
        // can be shown.
        EventTracker.reportPaymentChannelShowFailed(sku, failure_reason);
        if (!UIHelper.isValidActivity(this)) {
            return;
        }
        UIHelper.showToast(getResources().getString(R.string.payment_unavailable));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 597 is handled here; for that request, result code 4 also reports the
        // cancel-click event before verification goes ahead.
        if (requestCode == 597) {
            if (resultCode == 4) {
                EventTracker.getInstance().reportEvent("event_paytm_payments_back_tips_click_cancel");
            }
            Bundle extras = PaymentIntents.getExtraData(data);
            // With no "orderId" nothing is verified and the activity stays open; the account
            // refresh below runs in both cases.
            if (extras.containsKey("orderId")) {
                Consumer<VCProto.PaymentVerifyResponse> onVerified = response -> onVerifyResult(extras, response);
                // On a verify error the extras are tagged "from"="paymentVerify", the error
                // message is reported (an empty string when the Throwable is null), and the screen
                // ends as failed.
                Consumer<Throwable> onVerifyError = error -> {
                    extras.putString("from", "paymentVerify");
                    EventTracker.reportOtherPaymentVerify("failed", "verify failed", error == null ? "" : error.getMessage(), extras);
                    finishWithResult("failed", "exception", null);
                };
                BasePaymentChannel.requestPaymentVerify(extras, onVerified, onVerifyError);
            }
            // Refreshes the account after every result for this request code, whether or not a
            // verification was started.
            SessionManager.getInstance().refreshAccountInfo(null);
        }
    }

    /** Paid only for status 1 with payStatus TXN_SUCCESS; every other answer ends as failed. */
    public final void onVerifyResult(Bundle extras, VCProto.PaymentVerifyResponse response) {
        // Holds the outcome for the report at the end; it switches to "success" on the same path
        // that broadcasts success.
        String result = "failed";
        // Example: status 1 with payStatus "PENDING" takes the failed branch, and so does a null
        // response.
        if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
            SessionManager.getInstance().updateAccountInfo(response.accountInfo);
            result = "success";
            finishWithResult("success", "success", extras);
        } else {
            finishWithResult("failed", "exception", null);
        }
        // This runs after finishWithResult; finish only schedules the close, so the report is
        // still sent, and on success the extras were already copied into the broadcast before the
        // "from" key is added.
        extras.putString("from", "paymentVerify");
        EventTracker.reportOtherPaymentVerify(result, null, null, extras);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes every request, including ones that have already completed.
        Iterator it = this.disposables.iterator();
        while (it.hasNext()) {
            Disposable d = (Disposable) it.next();
            d.dispose();
        }
        this.disposables.clear();
    }
}
