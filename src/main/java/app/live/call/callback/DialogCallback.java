/*
 * Three outcomes a dialog can report: confirm, cancel and close.
 */
package app.live.call.callback;

public interface DialogCallback {
    void onConfirm();
    void onCancel();
    void onClose();
}
