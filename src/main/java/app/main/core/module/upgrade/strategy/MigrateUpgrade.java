/*
 * Opens the migration dialog with the migration fields of the server info, after calling the
 * optional listener. Unlike the other strategies, it applies no version floor and no permission
 * check.
 */
package app.main.core.module.upgrade.strategy;

import app.live.call.callback.AppUtils;

import android.content.Context;

import com.live.videochat.module.upgrade.UpdateInfo;

/**
 * 迁移升级
 */
public class MigrateUpgrade extends UpgradeStrategy {

    public MigrateUpgrade(Context context, UpdateInfo updateInfo) {
        super(context, updateInfo);
    }

    @Override
    public String getStrategyName() {
        return "Migrate";
    }

    @Override
    public void performUpgrade() {
        if (listener != null) {
            listener.onStart();
        }
        AppUtils.startMigrateDialog(context,
                updateInfo.serverInfo.migrateDescription, updateInfo.serverInfo.migrateDownUrl, updateInfo.serverInfo.migrateScheme, updateInfo.serverInfo.migratePkgName, updateInfo.serverInfo.migrateAppName, updateInfo.serverInfo.isForceMigrate);
    }

}
