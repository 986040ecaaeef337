/*
 * Dialog button handler that reports a cancel of the self-upgrade install prompt, with the server
 * version code and name, and then dismisses the dialog.
 */
package app.upgrade2;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.UpdateInfo;

import app.analytics3.EventTracker;

public final class InstallDialogListener implements DialogInterface.OnClickListener {
    public final UpdateInfo.ServerInfo serverInfo;

    public InstallDialogListener(UpdateInfo.ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final UpdateInfo.ServerInfo info = serverInfo;

        EventTracker.reportUpgradeDialogCancel("selfUpgrade"
                , "install", String.valueOf(info.versionCode), info.versionName);

        dialog.dismiss();
    }
}
