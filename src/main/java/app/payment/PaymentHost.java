/*
 * Empty marker type for the object that PaymentJsBridge calls back into; it declares no members.
 */
package app.payment;

public interface PaymentHost {
}
