/*
 * Button handler for the optional upgrade. It calls onConfirm on the callback if one is set,
 * starts a view intent for the activity's download URL and dismisses the dialog. Only after that
 * does it log the unforced-upgrade event, tagged "GP", with the version code as a string and the
 * version name.
 */
package app.upgrade.dialog;

import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;

import android.content.DialogInterface;
import android.content.Intent;

import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public class UpgradeConfirmListener implements DialogInterface.OnClickListener {

    public final UpgradeDialogActivity activity;
    public final UpgradeDialogCallback callback;

    public UpgradeConfirmListener(UpgradeDialogActivity activity, UpgradeDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirm();
        }
        Intent intent = AppUtils.createViewIntent(activity.downUrl);
        activity.startActivity(intent);
        // Dismissed here, unlike in UpgradeClickListener, so the dialog closes once the download
        // page has been launched.
        dialog.dismiss();
        EventTracker.logUpgradeUnforced("GP", "", String.valueOf(activity.versionCode), activity.versionName);
    }
}
