/*
 * Handles the forced-upgrade button: it reports the forced upgrade with the activity's version
 * code and name, then opens its download URL.
 */
package app.upgrade.dialog;

import android.content.DialogInterface;

import app.analytics3.EventTracker;
import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;

public final class StoreClickListener implements DialogInterface.OnClickListener {

    public final UpgradeDialogActivity activity;

    public StoreClickListener(UpgradeDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither finishes a host nor dismisses the dialog; the report is sent before the intent
        // is started.
        EventTracker.reportUpgradeForced("GP", "", String.valueOf(activity.versionCode), activity.versionName);
        activity.startActivity(UpgradeHelper.createViewIntent(activity.downUrl));
    }
}
