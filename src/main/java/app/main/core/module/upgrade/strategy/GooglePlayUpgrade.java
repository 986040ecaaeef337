/*
 * Shows an upgrade prompt that leads to the Play Store for the server's version, either as an
 * in-app dialog or as a system notification. performUpgrade reads the server info held by the base
 * class and stops for versions of 28 or lower. Otherwise it tells the optional listener it has
 * started and picks a path from displayType; an instance built with fromGcm set is forced onto the
 * notification path. The notification path runs only when the com.android.vending package is
 * installed and the version is not on the stored never-show list. After posting, it adds the
 * version to that list, and the check before it reads the same list.
 */
package app.main.core.module.upgrade.strategy;

import androidx.core.app.NotificationCompat;

import app.live.call.callback.AppUtils;
import app.util.DeviceUtils;
import app.analytics3.EventTracker;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.NotificationOnClickReceiver;
import com.live.videochat.module.upgrade.UpdateInfo;

/**
 * GooglePlay触发升级
 */
public class GooglePlayUpgrade extends UpgradeStrategy {
    /**
     * When true, display is forced to the notification path, the click extra carries type 3
     * instead of 1, and the GCM event name is logged.
     */
    public final boolean fromGcm;

    public GooglePlayUpgrade(Context context, UpdateInfo updateInfo, boolean fromGcm) {
        super(context, updateInfo);
        this.fromGcm = fromGcm;
    }

    @Override
    public String getStrategyName() {
        return "GP";
    }

    @Override
    public void performUpgrade() {
        //服务器版本号需大于28
        if (updateInfo.serverInfo.versionCode <= 28) {
            // Versions of 28 or lower end here, before the listener is told anything.
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        //GCM只通知，不对对话框
        if (fromGcm) {
            // This overwrites the shared server info, so these instances never take the dialog
            // branch, and any later reader of displayType sees 2.
            updateInfo.serverInfo.displayType = 2;
        }
        // Values other than 0, 1 and 2 match no case, so the listener has been started but nothing
        // is shown.
        switch (updateInfo.serverInfo.displayType) {
            //对话框升级
            case 0:
                Log.w("devtag", "对话框升级请求被验证通过!");
                AppUtils.launchUpgradeDialog(context,
                        updateInfo.serverInfo.description, updateInfo.serverInfo.versionCode, updateInfo.serverInfo.versionName, updateInfo.serverInfo.isForceUpgrade, updateInfo.serverInfo.downloadUrl);
                break;
            //通知升级
            case 1:
            case 2:
                // Versions already recorded in the never-show list are skipped silently.
                if (!AppUtils.getNeverShowVersions().contains(updateInfo.serverInfo.versionCode)) {
                    Log.w("devtag", "通知升级请求被验证通过!GCM?" + fromGcm);
                    String serverVersionName = updateInfo.serverInfo.versionName;
                    int serverVersionCode = updateInfo.serverInfo.versionCode;
                    // A null version name skips the notification, since the name is part of the
                    // title.
                    if (serverVersionName != null && serverVersionCode > 28) {
                        Context context = this.context;
                        boolean fromGcm = this.fromGcm;
                        //触发升级 默认发出升级通知
                        String url = updateInfo.serverInfo.downloadUrl;
                        try {
                            // getPackageInfo throws NameNotFoundException when this package is
                            // absent, which lands in the catch below and posts nothing.
                            if (context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                if (notificationManager != null) {
                                    CharSequence okStr = context.getResources().getString(R.string.ok);
                                    Intent playIntent = AppUtils.createViewIntent(url);
                                    // The tap goes to NotificationOnClickReceiver, with the real
                                    // view intent wrapped as an extra, instead of opening the URL
                                    // directly.
                                    Intent intent = new Intent(context, NotificationOnClickReceiver.class);
                                    intent.putExtra("EXTRA_REAL_INTENT", playIntent);
                                    if (fromGcm) {
                                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
                                    } else {
                                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
                                    }
                                    NotificationCompat.Builder builder = new NotificationCompat.Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
                                    builder.setSmallIcon(R.drawable.ic_small_notify);
                                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                                    builder.setAutoCancel(true);
                                    String title = okStr + " " + serverVersionName + ((false && fromGcm) ? "(Gcm)" : "");
                                    builder.setContentTitle(title);
                                    builder.setContentText(DeviceUtils.getStringWithAppName(context, R.string.upgrade_notification_sub_title));
                                    // With request code 0 and FLAG_UPDATE_CURRENT, a repeated post
                                    // reuses the same PendingIntent and refreshes its extras, so
                                    // the receiver gets the latest notification type.
                                    builder.setContentIntent(PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                    // Because the id is fixed, a new upgrade notification replaces
                                    // any earlier one still showing.
                                    notificationManager.notify(2333, builder.build());
                                    if (fromGcm) {
                                        EventTracker.logSingleEvent("event_upgrade_gcm_notification_show");
                                    } else {
                                        EventTracker.logSingleEvent("event_upgrade_notification_show");
                                    }
                                    // The version is recorded only after a post, so a null
                                    // NotificationManager leaves it eligible for a later attempt.
                                    AppUtils.addNeverShowVersion(serverVersionCode);
                                }

                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

}
