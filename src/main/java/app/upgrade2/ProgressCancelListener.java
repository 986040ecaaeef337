/*
 * Reports a cancel of the self-upgrade progress dialog, with the server version code and name. It
 * dismisses nothing itself, because cancelling already closes the dialog.
 */
package app.upgrade2;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.UpdateInfo;

import app.analytics3.EventTracker;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final UpdateInfo.ServerInfo serverInfo;

    public ProgressCancelListener(UpdateInfo.ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        final UpdateInfo.ServerInfo info = serverInfo;

        EventTracker.reportUpgradeDialogCancel("selfUpgrade"
                , "progress", String.valueOf(info.versionCode), info.versionName);

    }
}
