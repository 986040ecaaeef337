/*
 * Carries the result of an asynchronous request back to one of two owners, chosen by kind. With
 * kind 0 it receives a payment channel response for a PaymentManager. Unless that manager's result
 * subject has already completed, it pushes a PaymentResult with state 1 and the SKU so the waiting
 * purchase can go on; otherwise it closes the manager's loader. With any other kind it receives
 * account info, passes a paid account on to the ActivityChecker, and then registers that checker
 * as an account info listener.
 */
package app.activitypage.dialog;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.ResultCallback;

import app.account.SessionManager;
import app.videochat.call.ActivityChecker;

import subjects.EventSubject;

/**
 * kind selects the meaning of target and argument. 0 means a channel fetch for a PaymentManager
 * and SKU. Any other value means an account lookup for an ActivityChecker
 * (as ActivityChecker.checkPaidAccount).
 */
public final class PaymentCallback implements ResultCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order differs from the field order: the third parameter becomes kind, so new
     * PaymentCallback(manager, sku, 0) selects the channel fetch case.
     */
    public PaymentCallback(Object target, Object maybeSku, int d) {
        this.kind = d;
        this.target = target;
        this.argument = maybeSku;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                PaymentManager paymentManager = (PaymentManager) this.target;
                SkuItem skuItem = (SkuItem) this.argument;
                VCProto.PaymentChannelsV2Response paymentChannelsV2Response = (VCProto.PaymentChannelsV2Response) result;
                EventSubject eventSubject = paymentManager.resultSubject;
                // once the subject has completed, nobody waits for the result anymore
                if (eventSubject.hasComplete()) {
                    paymentManager.dismissDialog();
                } else {
                    PaymentManager.PaymentResult paymentResult = new PaymentManager.PaymentResult();
                    // The response object is not forwarded; subscribers only learn that the fetch
                    // finished and which SKU it was for.
                    paymentResult.state = 1;
                    paymentResult.sku = skuItem;
                    eventSubject.onNext(paymentResult);
                }
                return;
            default:
                ActivityChecker backPressHandler = (ActivityChecker) this.target;
                ActivityChecker.ActivityEntryListener profileEditCallbacks = (ActivityChecker.ActivityEntryListener) this.argument;
                VCProto.AccountInfo accountInfo = (VCProto.AccountInfo) result;
                if (accountInfo != null && accountInfo.userAccount != null && accountInfo.userAccount.paid) {
                    backPressHandler.checkActivity(profileEditCallbacks, true);
                }
                // This runs whether or not the account was paid, and also when accountInfo is
                // null.
                SessionManager.getInstance().addAccountInfoListener(backPressHandler);
                return;
        }
    }
}
