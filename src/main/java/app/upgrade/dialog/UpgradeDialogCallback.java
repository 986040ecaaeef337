/*
 * Lets the dialog's owner learn whether the upgrade dialog was dismissed or confirmed.
 */
package app.upgrade.dialog;

public interface UpgradeDialogCallback {

    void onDismiss();

    void onConfirm();
}
