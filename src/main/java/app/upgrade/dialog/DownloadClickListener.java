/*
 * Handles the optional-upgrade button: it finishes the host screen with no animation, opens the
 * activity's download URL through an intent from UpgradeHelper, dismisses the dialog and reports
 * the unforced upgrade with the version code and name.
 */
package app.upgrade.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.analytics3.EventTracker;
import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {

    public final UpgradeDialogActivity activity;
    public final DialogHost host;

    public DownloadClickListener(UpgradeDialogActivity activity, DialogHost host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHost host = this.host;
        if (host != null) {
            Activity hostActivity = (UpgradeDialogActivity) host;
            hostActivity.finish();
            hostActivity.overridePendingTransition(0, 0);
        }
        // Started from activity rather than host, so the link still opens when host is null and
        // the finish step was skipped.
        activity.startActivity(UpgradeHelper.createViewIntent(activity.downUrl));
        dialog.dismiss();
        EventTracker.reportUpgradeUnforced("GP", "", String.valueOf(activity.versionCode), activity.versionName);
    }
}
