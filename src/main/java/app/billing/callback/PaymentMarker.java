/*
 * Member-free interface that only marks the types implementing it.
 */
package app.billing.callback;

public interface PaymentMarker {
}
