/*
 * Handler that, for message code 1, reads cached update info from preferences and takes at most
 * one action. In order of priority these are a forced migrate dialog, a forced upgrade dialog, or
 * starting the self-upgrade service. Other message codes are ignored.
 */
package app.databinding;

import android.os.Handler;

import app.config.AppConfig;
import app.live.call.callback.AppUtils;

import android.os.Looper;
import android.os.Message;

import com.live.videochat.App;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.UpgradeDialogLauncher;
import com.live.videochat.module.upgrade.UpgradeIntentService;

public class UpgradeHandler extends Handler {
    public UpgradeHandler(App app, Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Gives null when nothing has been stored under this key. The result of fromJson is
            // checked for null before any use.
            String json = AppConfig.getInstance().prefs.getString("self_update_info", null);
            UpdateInfo info = UpdateInfo.fromJson(json);
            if (info != null && info.serverInfo != null) {
                // Migration comes first and needs a description and the force flag. The return
                // stops either upgrade path from running as well.
                if (info.isMigrate && info.serverInfo.migrateDescription != null && info.serverInfo.isForceMigrate) {
                    AppUtils.startMigrateDialog(App.instance,
                            info.serverInfo.migrateDescription,
                            info.serverInfo.migrateDownUrl,
                            info.serverInfo.migrateScheme,
                            info.serverInfo.migratePkgName,
                            info.serverInfo.migrateAppName,
                            info.serverInfo.isForceMigrate);
                    return;
                }

                // Requires a forced upgrade with a server versionCode above 28, so 29 qualifies
                // and 28 does not. When the app does not upgrade itself, the user is shown a
                // dialog with the download link.
                if (!info.isSelfUpgrade && info.serverInfo.isForceUpgrade && info.serverInfo.versionCode > 28) {
                    UpgradeDialogLauncher.startUpgradeDialog(App.instance,
                            info.serverInfo.description,
                            info.serverInfo.versionCode,
                            info.serverInfo.versionName,
                            info.serverInfo.isForceUpgrade,
                            info.serverInfo.downloadUrl);
                    return;
                }

                // Same conditions but with self-upgrade set, so the service does the update.
                // Updates that are not forced lead to no action here.
                if (info.isSelfUpgrade && info.serverInfo.isForceUpgrade && info.serverInfo.versionCode > 28) {
                    UpgradeIntentService.start(App.instance);
                }
            }
        }
    }
}
