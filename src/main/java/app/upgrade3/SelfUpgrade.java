/*
 * Upgrade task that downloads and installs the app's own apk. After the version check and a
 * storage permission check it tells the listener, then looks up the earlier download recorded
 * under the update info's download id. With no record, or with a paused, failed, mismatched or
 * unreadable download, it removes any old download and lets resolveAction pick the next step; a
 * successful download of the offered version signed like the installed app opens the install
 * dialog, and pending or running downloads are left alone. performAction then shows the dialog or
 * queues a Wi-Fi-only background download and tracks it.
 */
package app.upgrade3;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.UpgradeDialogLauncher;
import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.PermissionUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import app.analytics3.EventTracker;
import app.callbacks.ActionCallback;

public final class SelfUpgrade extends UpgradeTask {
    @Override
    public final String getName() {
        return "SelfUpgrade";
    }

    @Override
    public final void execute() {
        // Same threshold as the store path: only server version codes above 34 go on.
        boolean needUpgrade = info.serverInfo.versionCode > 34;
        if (!needUpgrade) {
            return;
        }

        // Without write access to shared storage the task returns silently, before the listener is
        // notified.
        if (!PermissionUtils.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }

        if (this.listener != null) {
            ((ActionCallback) this.listener).sendUpgradeCheckEvent();
        }

        Context context = this.context;
        UpdateInfo upgradeInfo = this.info;
        // A null result means no earlier download is known for the stored id.
        UpdateInfo.DownloadFile downloadInfo = UpgradeHelper.queryDownloadInfo(context, upgradeInfo.downloadId);
        if (downloadInfo == null) {
            performAction(resolveAction(context, upgradeInfo.serverInfo.downloadSize), upgradeInfo);
        } else {
            int status = downloadInfo.status;
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String path = downloadInfo.path;
                PackageInfo packageInfo;
                if (TextUtils.isEmpty(path)) {
                    packageInfo = null;
                } else {
                    // GET_SIGNATURES loads the archive's signatures so they can be compared with
                    // the installed app's below; an empty path skips parsing.
                    packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
                }
                if (packageInfo != null) {
                    if (upgradeInfo.serverInfo.versionCode == packageInfo.versionCode
                            && isSignedLikeInstalledApp(context, packageInfo)) {
                        // the downloaded apk is the offered version, ready to install
                        performAction(1, upgradeInfo);
                    } else {
                        // Wrong version or different signer: the stale download is removed and a
                        // fresh action is chosen.
                        UpgradeHelper.removeDownload(context, upgradeInfo.downloadId, downloadInfo);
                        performAction(resolveAction(context, upgradeInfo.serverInfo.downloadSize), upgradeInfo);
                    }
                } else {
                    UpgradeHelper.removeDownload(context, upgradeInfo.downloadId, downloadInfo);
                    performAction(resolveAction(context, upgradeInfo.serverInfo.downloadSize), upgradeInfo);
                }
            } else if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_FAILED) {
                UpgradeHelper.removeDownload(context, upgradeInfo.downloadId, downloadInfo);
                performAction(resolveAction(context, upgradeInfo.serverInfo.downloadSize), upgradeInfo);
            }
        }
    }

    // 1 and 2 open the upgrade dialog, 3 downloads the apk in the background
    public final void performAction(int action, UpdateInfo upgradeInfo) {
        // Any other value, including the 0 returned by resolveAction, does nothing.
        if (action == 1) {
            UpgradeDialogLauncher.startSelfUpgradeDialog(this.context, 1);
        } else if (action == 2) {
            UpgradeDialogLauncher.startSelfUpgradeDialog(this.context, 2);
        } else if (action == 3) {
            UpdateInfo.ServerInfo serverInfo = upgradeInfo.serverInfo;
            Context context = this.context;
            long downloadId;
            try {
                // An unknown package makes getApplicationEnabledSetting throw
                // IllegalArgumentException, which the catch below turns into downloadId -1.
                int enabledState = context.getPackageManager()
                        .getApplicationEnabledSetting("com.android.providers.downloads");
                if (enabledState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        && enabledState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        && enabledState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(serverInfo.downloadUrl));
                    // Wi-Fi only, matching resolveAction, which returns 3 only while Wi-Fi is
                    // connected.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                    request.setMimeType("application/vnd.android.package-archive");
                    Resources resources = context.getResources();
                    request.setTitle(resources.getString(R.string.downloading_notification_title,
                            resources.getString(R.string.app_name), serverInfo.versionName));
                    String fileName = UpgradeHelper.buildApkFileName(context, serverInfo.versionName);
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    file.getAbsolutePath();
                    // A leftover file with the built name is deleted before the request is queued
                    // into the same public Downloads path.
                    if (file.exists()) {
                        file.delete();
                    }
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    // The id returned here is the only value that gets saved below.
                    downloadId = downloadManager.enqueue(request);
                } else {
                    // the system download manager is disabled, let the browser fetch the apk
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverInfo.downloadUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // -1 marks that no tracked download exists; the browser handles the file
                    // instead.
                    downloadId = -1L;
                }
            } catch (Exception e) {
                // Any exception here also yields -1, so nothing is saved, though the event is
                // still tracked.
                downloadId = -1L;
            }
            if (downloadId != -1L) {
                UpgradeHelper.saveSelfUpdateInfo(downloadId, 1, serverInfo);
            }
            boolean isForce = serverInfo.isForceUpgrade;
            String versionCode = String.valueOf(serverInfo.versionCode);
            String versionName = serverInfo.versionName;
            // The event is tracked for every action 3 call, with downloadId -1 on the browser or
            // failure paths.
            Map<String, String> params = EventTracker.createParams();
            params.put("source", "SelfUpgrade");
            params.put("isForceUpgrade", String.valueOf(isForce));
            params.put("upgradeVersionCode", versionCode);
            params.put("upgradeVersionName", versionName);
            params.put("downloadId", String.valueOf(downloadId));
            EventTracker.trackEventWithParams("event_upgrade_automatic_download", params);
        }
    }

    /**
     * True only when the archive has this app's package name and both signature arrays are
     * non-empty and equal element by element in order; a lookup failure gives false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, PackageInfo archiveInfo) {
        try {
            String packageName = context.getPackageName();
            PackageInfo installed = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageName.equals(archiveInfo.packageName)
                    && installed.signatures != null && installed.signatures.length > 0
                    && archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(installed.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns 3 (background download) on Wi-Fi, 2 (dialog) on other connections, and 0 when the
     * download environment does not allow the apk's size (strategy = the download size) or the
     * device is offline.
     */
    public final int resolveAction(Context context, int strategy) {
        boolean allowed = UpgradeHelper.checkDownloadEnvironment(context, strategy, false);
        boolean connected = DeviceUtils.isNetworkAvailable(context);
        // Example: allowed and connected on mobile data gives 2, on Wi-Fi gives 3, and offline
        // gives 0 whatever the size check says.
        if (allowed && connected) {
            if (DeviceUtils.isWifiConnected(context)) {
                return 3;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Leaves listener null; callers set it on the field when they want the check event.
     */
    public SelfUpgrade(Context context, UpdateInfo upgradeInfo) {
        super(context, upgradeInfo);
    }
}
