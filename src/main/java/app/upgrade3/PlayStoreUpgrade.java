/*
 * Upgrade task for store-delivered updates. When the server's version code exceeds 34 it reports
 * the check to the listener and branches on the server display type: 0 opens the upgrade dialog, 1
 * and 2 post a system notification that opens the download URL, and any other value does nothing.
 * The notification is posted only when the Play Store package is installed and the version is not
 * in the never-show list, after which that version is added to the list. The gcm flag, which the
 * only constructor sets to false, would force the notification path and change the notification
 * extra and tracking event.
 */
package app.upgrade3;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.UpgradeDialogLauncher;
import com.live.videochat.module.upgrade.UpgradeHelper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.util.List;

import androidx.core.app.NotificationCompat.Builder;

import app.callbacks.ActionCallback;
import app.analytics3.EventTracker;

public final class PlayStoreUpgrade extends UpgradeTask {
    public final boolean gcm;

    @Override
    public final String getName() {
        return "GP";
    }

    @Override
    public final void execute() {
        // Threshold check: a server version code of 35 continues, while 34 or lower returns before
        // the listener is told anything.
        boolean needUpgrade = info.serverInfo.versionCode > 34;
        if (!needUpgrade) {
            return;
        }

        if (this.listener != null) {
            ((ActionCallback) this.listener).sendUpgradeCheckEvent();
        }

        if (this.gcm) {
            info.serverInfo.displayType = 2;
        }

        // Display types 1 and 2 share the notification path below.
        switch (info.serverInfo.displayType) {
            case 0:
                Log.w("robin", "对话框升级请求被验证通过!");
                UpgradeDialogLauncher.startUpgradeDialog(this.context, info.serverInfo.description, info.serverInfo.versionCode, info.serverInfo.versionName, info.serverInfo.isForceUpgrade, info.serverInfo.downloadUrl);
                break;
            case 1:
            case 2:
                // Versions already notified are skipped, so each version code produces at most one
                // notification through this path.
                List<Integer> neverShow = UpgradeHelper.getNeverShowVersions();
                Integer valueOf = info.serverInfo.versionCode;
                if (!neverShow.contains(valueOf)) {
                    Log.w("robin", "通知升级请求被验证通过!GCM?" + gcm);
                    String versionName = info.serverInfo.versionName;
                    final int versionCode = info.serverInfo.versionCode;
                    // A missing version name ends the task silently; the version code test repeats
                    // the one at the top.
                    if (versionName != null && versionCode > 34) {
                        Context context = this.context;
                        boolean isGcm = gcm;

                        final String downUrl = info.serverInfo.downloadUrl;

                        try {
                            // Probes for the Play Store app; when it is absent, getPackageInfo
                            // throws NameNotFoundException, which is caught below and ends the
                            // task without a notification.
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
                            if (packageInfo != null) {
                                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                if (notificationManager != null) {
                                    String cap = context.getResources().getString(R.string.ok);
                                    Intent intent = UpgradeHelper.createViewIntent(downUrl);
                                    // FLAG_IMMUTABLE is added from API 31, where a PendingIntent
                                    // must declare its mutability; FLAG_CANCEL_CURRENT replaces
                                    // any earlier pending intent with the same request code.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                            Build.VERSION.SDK_INT >= 31
                                                    ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                    : PendingIntent.FLAG_CANCEL_CURRENT);
                                    if (isGcm) {
                                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
                                    } else {
                                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
                                    }

                                    // Posts on the channel with id com.live.videochat.india, using
                                    // the application context.
                                    Builder builder = new Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
                                    builder.setSmallIcon(R.drawable.ic_small_notify);
                                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

                                    builder.setAutoCancel(true);
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(cap);

                                    stringBuilder.append(" ");

                                    stringBuilder.append(versionName);
                                    stringBuilder.append(isGcm & false ? "(Gcm)" : "");

                                    // The title reads the localized ok string, a space and the
                                    // version name.
                                    builder.setContentTitle(stringBuilder.toString());
                                    builder.setContentText(context.getString(R.string.upgrade_notification_sub_title, context.getString(R.string.app_name)));
                                    builder.setContentIntent(pendingIntent);
                                    // The fixed id 2333 means a later notification replaces an
                                    // earlier one rather than stacking.
                                    notificationManager.notify(2333, builder.build());
                                    if (isGcm) {
                                        EventTracker.trackEvent("event_upgrade_gcm_notification_show");
                                    } else {
                                        EventTracker.trackEvent("event_upgrade_notification_show");
                                    }
                                    // The version is recorded only after posting, so runs that end
                                    // earlier keep it eligible for the next attempt.
                                    UpgradeHelper.addNeverShowVersion(versionCode);
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                break;
        }
    }

    public PlayStoreUpgrade(Context context, UpdateInfo upgradeInfo) {
        super(context, upgradeInfo);
        this.gcm = false;
    }
}
