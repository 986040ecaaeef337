/*
 * Handles the verify response. The order counts as paid only when status is 1 and payStatus is
 * TXN_SUCCESS. In that case it stores the returned account info, builds the owner's resultBundle
 * and sends a success result; any other response sends a failed result. Both outcomes are logged
 * and then end the order flow through the owner's callback.
 */
package app.payment.paytm;

import app.account.SessionManager;
import app.analytics3.EventTracker;

import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PaytmVerifySuccessHandler implements Consumer {
    public final PaytmPayment owner;
    public final String orderId;
    public final Bundle bundle;

    public PaytmVerifySuccessHandler(PaytmPayment owner, String orderId, Bundle bundle) {
        this.owner = owner;
        this.orderId = orderId;
        this.bundle = bundle;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.PayTMVerifyResponse response = (VCProto.PayTMVerifyResponse) o;
        String result;
        if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
            SessionManager.getInstance().setAccountInfo(response.accountInfo);
            // A fresh bundle is made on each success so that keys from an earlier order do not
            // carry over. It must be filled before sendResult, which reads it.
            owner.resultBundle = new Bundle();
            owner.resultBundle.putString("extra_order_id", orderId);
            owner.resultBundle.putString("extra_status", response.payStatus);
            owner.resultBundle.putString("source", owner.source);
            owner.resultBundle.putString("sku", owner.sku);
            owner.resultBundle.putString("extra_payment", "PAYTM");
            owner.resultBundle.putString("extra_payment_method", owner.paymentMethod);
            if (bundle != null) {
                owner.resultBundle.putString("pay_mode", bundle.getString("pay_mode"));
                owner.resultBundle.putString("mode", bundle.getString("mode"));
            }
            owner.resultBundle.putString("type", owner.paymentMethod);
            // The session keys are merged last, so they replace any same-named keys above.
            if (owner.sessionBundle != null) {
                owner.resultBundle.putAll(owner.sessionBundle);
            }
            owner.sendResult("success", "success");
            result = "success";
        } else {
            owner.sendResult("failed", "exception");
            result = "failed";

        }
        // mode and pay_mode come from the status bundle given to verifyPayment, or are empty
        // strings when it is null.
        String mode = bundle != null ? bundle.getString("mode") : "";
        String payMode = bundle != null ? bundle.getString("pay_mode") : "";
        EventTracker.logPaytmVerifyResult(result, owner.source, owner.sku, owner.channel,
                orderId, null, null,
                owner.paymentMethod, owner.targetJid, owner.activityName, mode, payMode);
        if (owner.callback != null) {
            owner.callback.onOrderFinish();
        }
    }
}
