/*
 * Handles the install button of the self-upgrade dialog. It looks up the download by id, publishes
 * its file path to the activity's view model and asks UpgradeHelper to install the APK. It then
 * reports an install event marked forced or unforced.
 */
package app.upgrade2;

import android.content.DialogInterface;

import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

import app.analytics3.EventTracker;

public final class InstallClickListener implements DialogInterface.OnClickListener {

    public final SelfUpgradeDialogActivity activity;
    public final long downloadId;
    public final UpdateInfo.ServerInfo serverInfo;

    public InstallClickListener(SelfUpgradeDialogActivity activity, long downloadId, UpdateInfo.ServerInfo serverInfo) {
        this.activity = activity;
        this.downloadId = downloadId;
        this.serverInfo = serverInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final SelfUpgradeDialogActivity activity = this.activity;
        final long downloadId = this.downloadId;
        final UpdateInfo.ServerInfo serverInfo = this.serverInfo;

        final UpdateInfo.DownloadFile downloadStatus = UpgradeHelper.queryDownloadInfo(activity, downloadId);
        // With no download record nothing is installed and the dialog stays up, but the event
        // below is still reported.
        if (downloadStatus != null) {

            activity.viewModel.message.setValue(downloadStatus.path);
            final boolean installed = UpgradeHelper.tryInstallApk(serverInfo.isForceUpgrade, activity, downloadStatus.path);
            // On success the dialog is dismissed. Otherwise it stays open and the activity
            // dialog's dismiss listener is cleared, so a later dismissal does not trigger that
            // listener.
            if (installed) {
                dialog.dismiss();
            } else {
                activity.dialog.setOnDismissListener(null);
            }
        }
        //---------- event -------------
        if (serverInfo.isForceUpgrade) {
            // The event is sent whether or not the install started.
            EventTracker.reportUpgradeForced("selfUpgrade"
                    , "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
        } else {
            EventTracker.reportUpgradeUnforced("selfUpgrade"
                    , "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
        }
    }
}
