/*
 * Logs an upgrade-cancel event, tagged "selfUpgrade" and "progress", when the self-upgrade dialog
 * is cancelled. The event carries the server info's version code as a string and its version name.
 * Unlike the other cancel listener, it takes these from the server info passed in rather than from
 * the activity, and it tells no callback.
 */
package app.upgrade.selfupgrade;

import app.analytics3.EventTracker;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

public class SelfUpgradeCancelListener implements DialogInterface.OnCancelListener {

    public final SelfUpgradeDialogActivity activity;
    public final UpdateInfo.ServerInfo serverInfo;

    public SelfUpgradeCancelListener(SelfUpgradeDialogActivity activity, UpdateInfo.ServerInfo serverInfo) {
        this.activity = activity;
        this.serverInfo = serverInfo;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        EventTracker.logUpgradeCancel("selfUpgrade", "progress", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
    }
}
