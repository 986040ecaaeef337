/*
 * Upgrade task that hands the user over to a different app: it reports the check to the listener,
 * then opens the migrate dialog with the description, download URL, scheme, package name, app name
 * and force flag taken from the server info.
 */
package app.upgrade3;

import android.content.Context;

import com.live.videochat.module.upgrade.UpgradeDialogLauncher;
import com.live.videochat.module.upgrade.UpdateInfo;

import app.callbacks.ActionCallback;

public final class MigrateUpgrade extends UpgradeTask {
    @Override
    public final String getName() {
        return "Migrate";
    }

    @Override
    public final void execute() {
        // The listener must be an ActionCallback, otherwise this cast throws.
        if (this.listener != null) {
            ((ActionCallback) this.listener).sendUpgradeCheckEvent();
        }

        Context context = this.context;

        String str = info.serverInfo.migrateDescription;
        String str2 = info.serverInfo.migrateDownUrl;
        String str3 = info.serverInfo.migrateScheme;
        String str4 = info.serverInfo.migratePkgName;

        String str5 = info.serverInfo.migrateAppName;
        UpgradeDialogLauncher.startMigrateDialog(context, str, str2, str3, str4, str5, info.serverInfo.isForceMigrate);
    }

    public MigrateUpgrade(Context context, UpdateInfo upgradeInfo) {
        super(context, upgradeInfo);
    }
}
