/*
 * Runs when the upgrade dialog is cancelled, for example with the back key. It calls onDismiss on
 * the optional callback, then logs an upgrade-cancel event tagged "GP". The event carries an empty
 * second field, the activity's version code as a string and its version name.
 */
package app.upgrade.dialog;

import app.analytics3.EventTracker;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public class UpgradeCancelListener implements DialogInterface.OnCancelListener {

    public final UpgradeDialogActivity activity;
    public final UpgradeDialogCallback callback;

    public UpgradeCancelListener(UpgradeDialogActivity activity, UpgradeDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismiss();
        }
        EventTracker.logUpgradeCancel("GP", "", String.valueOf(activity.versionCode), activity.versionName);
    }
}
