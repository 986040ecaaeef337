/*
 * Starts one of three dialog activities, for a store upgrade, a self-upgrade or an app migration,
 * with the update details passed as intent extras. Each method adds NEW_TASK so a non-Activity
 * context such as a receiver or service can start the dialog. The upgrade and migrate dialogs
 * share the "update_info_description" and "update_info_down_url" keys, and each dialog activity
 * must read the same key strings.
 */
package com.live.videochat.module.upgrade;

import android.content.Context;
import android.content.Intent;

import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;
import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

public final class UpgradeDialogLauncher {
    public static void startUpgradeDialog(Context context, String description, int versionCode, String versionName, boolean isForceUpgrade, String downUrl) {
        Intent dialog = new Intent(context, UpgradeDialogActivity.class);
        dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.putExtra("update_info_description", description);
        dialog.putExtra("update_info_version_code", versionCode);
        dialog.putExtra("update_info_version_name", versionName);
        dialog.putExtra("update_info_down_url", downUrl);
        dialog.putExtra("update_info_isforceupgrade", isForceUpgrade);
        context.startActivity(dialog);
    }

    /**
     * Passes only the action type; the self-upgrade dialog receives no version or URL extras.
     */
    public static void startSelfUpgradeDialog(Context context, int actionType) {
        Intent dialog = new Intent(context, SelfUpgradeDialogActivity.class);
        dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.putExtra("update_info_action_type", actionType);
        context.startActivity(dialog);
    }

    /**
     * Both the scheme and the package name are passed to the migrate dialog.
     */
    public static void startMigrateDialog(Context context, String description, String downUrl, String scheme, String pkgName, String appName, boolean force) {
        Intent dialog = new Intent(context, MigrateDialogActivity.class);
        dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.putExtra("update_info_description", description);
        dialog.putExtra("update_info_down_url", downUrl);
        dialog.putExtra("update_info_pkgname", pkgName);
        dialog.putExtra("update_info_scheme", scheme);
        dialog.putExtra("update_info_appname", appName);
        dialog.putExtra("update_info_force_migrate", force);
        context.startActivity(dialog);
    }
}
