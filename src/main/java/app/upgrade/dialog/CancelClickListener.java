/*
 * Handles the dialog's ignore button: it closes the hosting upgrade screen with no transition
 * animation, dismisses the dialog, then logs an ignore event.
 */
package app.upgrade.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.analytics3.EventTracker;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final DialogHost host;

    public CancelClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With a null host the finish step is skipped, but the dialog is still dismissed and the
        // event still logged.
        DialogHost host = this.host;
        if (host != null) {
            Activity hostActivity = (UpgradeDialogActivity) host;
            hostActivity.finish();
            hostActivity.overridePendingTransition(0, 0);
        }
        dialog.dismiss();
        EventTracker.logEvent("event_upgrade_dialog_ignore");
    }
}
