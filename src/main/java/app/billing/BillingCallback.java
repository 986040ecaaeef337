/*
 * Declares an empty interface with no methods, so implementers take on no obligations.
 */
package app.billing;

public interface BillingCallback {
}
