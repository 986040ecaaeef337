package app.videochat.main.module.payment;

/**
 * Told when the VIP dialog is shown and when it hides or shows again around a purchase.
 */
public interface VipResultCallback {
    void onShow();

    void onVisibilityChange(boolean visible);
}
