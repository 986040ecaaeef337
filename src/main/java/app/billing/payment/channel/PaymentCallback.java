/*
 * Hooks a payment channel calls before and after its order request.
 */
package app.billing.payment.channel;

public interface PaymentCallback {
    void onStart();

    void onFinish();
}
