/*
 * Single-method callback invoked through onDismiss, carrying no arguments.
 */
package app.account;

public interface DismissListener {
    void onDismiss();
}
