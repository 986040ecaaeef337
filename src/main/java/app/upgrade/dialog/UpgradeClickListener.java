/*
 * Button handler that logs a forced-upgrade event, tagged "GP" with the activity's version code
 * and name. It then opens the activity's download URL through a view intent built by AppUtils. The
 * dialog is not dismissed and no callback is told.
 */
package app.upgrade.dialog;

import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;

import android.content.DialogInterface;
import android.content.Intent;

import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public class UpgradeClickListener implements DialogInterface.OnClickListener {

    public final UpgradeDialogActivity activity;

    public UpgradeClickListener(UpgradeDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventTracker.logUpgradeForced("GP", "", String.valueOf(activity.versionCode), activity.versionName);
        Intent intent = AppUtils.createViewIntent(activity.downUrl);
        activity.startActivity(intent);
    }
}
