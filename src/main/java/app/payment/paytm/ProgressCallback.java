/*
 * Callback pair for a view being shown and its visibility changing.
 */
package app.payment.paytm;

public interface ProgressCallback {
    void onShow();

    void onVisibilityChange(boolean isVisible);
}
