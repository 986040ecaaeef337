/*
 * Single-method callback invoked through onCancel, carrying no arguments.
 */
package app.account;

public interface CancelListener {
    void onCancel();
}
