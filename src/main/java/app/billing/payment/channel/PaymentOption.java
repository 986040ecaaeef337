/*
 * Display data for one SKU's payment choice: icon, label and remaining count.
 */
package app.billing.payment.channel;

public class PaymentOption {
    public int iconRes;
    public String label;
    public int remaining;
    public boolean available;
}
