/*
 * Reports a payment's success flag and, separately, its end.
 */
package app.payment.paytm;

public interface PaymentListener {
    void onResult(boolean isSuccess);
    void onFinish();
}
