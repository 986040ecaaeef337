/*
 * Sets the owning view model's errorState to true when a payment starts and back to false when it
 * finishes.
 */
package app.billing.channel.ui;

import app.billing.payment.channel.PaymentCallback;

public class PaymentChannelCallback implements PaymentCallback {
    public final PaymentChannelsViewModel owner;

    public PaymentChannelCallback(PaymentChannelsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.errorState.setValue(true);
    }

    @Override
    public void onFinish() {
        owner.errorState.setValue(false);
    }
}
