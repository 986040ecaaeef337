/*
 * Callbacks a host implements to hear from the payment page.
 */
package payment;

public interface PaymentListener {
    void onPaymentFinished();

    void onPaymentResult();
}
