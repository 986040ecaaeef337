/*
 * Button handler for ignoring the upgrade: it reports onDismiss to the optional callback, closes
 * the dialog and logs the single event "event_upgrade_dialog_ignore" with no version details.
 * Because cancelling also ends in onDismiss, the callback cannot tell ignoring from cancelling.
 */
package app.upgrade.dialog;

import app.analytics3.EventTracker;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public class UpgradeIgnoreListener implements DialogInterface.OnClickListener {

    public final UpgradeDialogActivity activity;
    public final UpgradeDialogCallback callback;

    public UpgradeIgnoreListener(UpgradeDialogActivity activity, UpgradeDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialog.dismiss();
        EventTracker.logSingleEvent("event_upgrade_dialog_ignore");
    }
}
