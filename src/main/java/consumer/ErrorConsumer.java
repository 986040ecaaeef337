package consumer;

import app.account.SessionManager;
import app.billing.IabVerifyHelper;
import app.payment2.GooglePayPayment;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import io.reactivex.functions.Consumer;

/** Result handler of a request; kind picks the screen it reports to (as callback.ErrorConsumer). */
public final class ErrorConsumer implements Consumer<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public ErrorConsumer(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 1: {
                // The server's answer for a subscription already held (GooglePayPayment.pay): only a
                // verified answer (status 1) updates the account and reaches the publisher.
                GooglePayPayment payment = (GooglePayPayment) first;
                SkuItem skuItem = (SkuItem) second;
                VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) o;
                if (IabVerifyHelper.isVerifySuccess(response)) {
                    SessionManager.getInstance().setAccountInfo(response.accountInfo);
                    if (payment.resultPublisher != null) {
                        payment.resultPublisher.onBillingIABResult(response, false, skuItem.getType(), skuItem.getPurchase());
                    }
                } else {
                    payment.showError(skuItem, "IabVerify failed", response == null ? "empty response" : "status: " + response.status);
                }
                break;
            }
            default:
                break;
        }
    }
}
