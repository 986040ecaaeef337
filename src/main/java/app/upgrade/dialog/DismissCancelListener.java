/*
 * Runs when the upgrade dialog is cancelled instead of answered by a button: it finishes the host
 * screen, if there is one, with no transition animation, then reports the cancel with the version
 * code and name.
 */
package app.upgrade.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.analytics3.EventTracker;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Source of the version fields in the report; kept apart from host, which may be null.
     */
    public final UpgradeDialogActivity activity;
    public final DialogHost host;

    public DismissCancelListener(UpgradeDialogActivity activity, DialogHost host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogHost host = this.host;
        if (host != null) {
            Activity hostActivity = (UpgradeDialogActivity) host;
            hostActivity.finish();
            hostActivity.overridePendingTransition(0, 0);
        }
        EventTracker.reportUpgradeDialogCancel("GP", "", String.valueOf(activity.versionCode), activity.versionName);
    }
}
