/*
 * Single-method callback invoked through onClose, carrying no arguments.
 */
package app.account;

public interface CloseListener {
    void onClose();
}
