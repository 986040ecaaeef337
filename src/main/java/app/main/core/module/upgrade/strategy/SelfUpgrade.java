/*
 * Downloads the upgrade APK itself through the system DownloadManager and then asks the user to
 * install it. performUpgrade checks the version and the storage permission, then looks up any
 * earlier download recorded under updateInfo.downloadId. From that it decides whether to restart
 * the download or go straight to the install dialog. checkDownloadState turns free space and
 * network into an action code, and handleAction carries that code out. A finished file is reused
 * only if it parses, has the server's version code and matches the installed app's package and
 * signature set.
 */
package app.main.core.module.upgrade.strategy;

import app.live.call.callback.AppUtils;
import app.util.DeviceUtils;
import app.analytics3.EventTracker;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * 自有下载升级
 */
public class SelfUpgrade extends UpgradeStrategy {

    public SelfUpgrade(Context context, UpdateInfo updateInfo) {
        super(context, updateInfo);
    }

    @Override
    public String getStrategyName() {
        return "SelfUpgrade";
    }

    @Override
    public void performUpgrade() {
        //服务器版本号需大于28
        if (updateInfo.serverInfo.versionCode <= 28) {
            // This is the same floor of 28 as the Play strategy; below it nothing runs, not even
            // the listener.
            return;
        }
        // Without the storage write permission the strategy stops before the listener is called.
        if (!ImageBindingAdapter.hasPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;
        if (listener != null) {
            listener.onStart();
        }
        final Context context = this.context;
        final UpdateInfo updateInfo = this.updateInfo;
        // A null result means no earlier download is known for this id, so a fresh one is started
        // if space and network allow.
        UpdateInfo.DownloadFile downloadFile = AppUtils.queryDownloadInfo(context, updateInfo.downloadId);
        if (downloadFile == null) {
            //校验剩余空间
            int downloadState = checkDownloadState(context, updateInfo.serverInfo.downloadSize);
            handleAction(downloadState, updateInfo);

        } else {
            // Statuses not listed here, such as pending or running, get no action, which leaves
            // the existing download alone.
            switch (downloadFile.status) {
                case DownloadManager.STATUS_FAILED:
                case DownloadManager.STATUS_PAUSED:
                    // A failed or paused download is discarded and started over rather than
                    // resumed.
                    AppUtils.removeDownload(context, updateInfo.downloadId, downloadFile);
                    //立即触发下载
                    int newSize1 = updateInfo.serverInfo.downloadSize;
                    int downloadState1 = checkDownloadState(context, newSize1);
                    handleAction(downloadState1, updateInfo);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    boolean needReDownload = false;
                    PackageInfo newInfo = null;
                    // An empty path, or an archive the PackageManager cannot parse, is treated as
                    // unusable and downloaded again.
                    if (TextUtils.isEmpty(downloadFile.path)) {
                        needReDownload = true;
                    } else {
                        newInfo = context.getPackageManager().getPackageArchiveInfo(downloadFile.path, PackageManager.GET_SIGNATURES);
                        if (newInfo == null) {
                            needReDownload = true;
                        }
                    }
                    // There are three outcomes. An unusable file is downloaded again. A matching
                    // version and signer opens the install dialog with action 1. Any other file,
                    // for example an APK with version 40 when the server offers 41, is removed and
                    // fetched again.
                    if (needReDownload) {
                        AppUtils.removeDownload(context, updateInfo.downloadId, downloadFile);
                        //立即触发下载
                        int newSize2 = updateInfo.serverInfo.downloadSize;
                        int downloadState2 = checkDownloadState(context, newSize2);
                        handleAction(downloadState2, updateInfo);
                    } else if (updateInfo.serverInfo.versionCode == newInfo.versionCode
                            && matchesInstalledPackage(context, newInfo)) {
                        //立即触发询问对话框
                        handleAction(1, updateInfo);
                    } else {
                        //重新下载
                        AppUtils.removeDownload(context, updateInfo.downloadId, downloadFile);
                        //立即触发下载
                        int newSize2 = updateInfo.serverInfo.downloadSize;
                        int downloadState2 = checkDownloadState(context, newSize2);
                        handleAction(downloadState2, updateInfo);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true only when the archive has this app's package name and the same set of
     * signatures as the installed app. Comparing sets ignores order, so installed {A, B} matches
     * archive {B, A} but not {A} alone. Missing or empty signature arrays on either side, or the
     * app not being found, return false.
     */
    private static boolean matchesInstalledPackage(Context context, PackageInfo archiveInfo) {
        if (!context.getPackageName().equals(archiveInfo.packageName)) return false;
        Signature[] archiveSigs = archiveInfo.signatures;
        if (archiveSigs == null || archiveSigs.length == 0) return false;
        try {
            PackageInfo installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) return false;
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 0: 无法下载, 2: 等待下载(非WiFi), 3: WiFi下静默下载
     */
    public final int checkDownloadState(Context context, int apkSize) {
        boolean hasSpace = AppUtils.checkDownloadSpace(context, apkSize, false);
        boolean hasNetwork = DeviceUtils.isNetworkConnected(context);
        // Either no space or no connection gives 0, which handleAction ignores because it has no
        // case for it.
        if (!hasSpace || !hasNetwork) return 0;
        // For example, enough space on mobile data gives 2, so the user is asked to wait; the same
        // space on Wi-Fi gives 3, which downloads at once.
        if (DeviceUtils.isWifiConnected(context)) {
            return 3;
        }
        return 2;
    }

    /**
     * Action 3 starts a hidden, Wi-Fi-only download. Actions 2 and 1 open the self-upgrade dialog
     * in that mode. 0 or any other value does nothing. This method uses the instance context, not
     * a parameter.
     */
    public final void handleAction(int action, UpdateInfo updateInfo) {
        switch (action) {
            //WiFi下静默下载
            case 3: {
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                long downloadId;
                try {
                    // getApplicationEnabledSetting throws IllegalArgumentException if the
                    // downloads provider package does not exist; the catch below turns that into
                    // -1.
                    int enabledSetting = context.getPackageManager()
                            .getApplicationEnabledSetting("com.android.providers.downloads");
                    // The default enabled state also passes this test, so only one of the three
                    // explicit disabled states sends the user to a browser instead.
                    if (enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                            && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                            && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(serverInfo.downloadUrl));
                        // Limiting the download to Wi-Fi matches the action-3 precondition; if
                        // Wi-Fi drops, the download waits rather than switching to mobile data.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                        request.setMimeType("application/vnd.android.package-archive");
                        Resources resources = context.getResources();
                        request.setTitle(resources.getString(R.string.downloading_notification_title,
                                resources.getString(R.string.app_name), serverInfo.versionName));
                        String fileName = AppUtils.getApkFileName(context, serverInfo.versionName);
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        file.getAbsolutePath();
                        // A leftover file with the same name is deleted first so the new download
                        // does not collide with it.
                        if (file.exists()) {
                            file.delete();
                        }
                        // The system download notification is hidden, which makes the download
                        // silent.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        downloadId = downloadManager.enqueue(request);
                    } else {
                        //下载管理器不可用时交给浏览器下载
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverInfo.downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        downloadId = -1L;
                    }
                } catch (Exception e) {
                    downloadId = -1L;
                }
                // Both the browser path and any exception leave -1, which skips saving the
                // download info; the analytics event below is still sent, with downloadId -1.
                if (downloadId != -1) {
                    AppUtils.saveSelfUpdateInfo(downloadId, 1, serverInfo);
                }
                boolean force = serverInfo.isForceUpgrade;
                String upVersionCode = String.valueOf(serverInfo.versionCode);
                String upVersionName = serverInfo.versionName;
                Map<String, String> params = EventTracker.createEventParams();
                params.put("source", "SelfUpgrade");
                params.put("isForceUpgrade", String.valueOf(force));
                params.put("upgradeVersionCode", upVersionCode);
                params.put("upgradeVersionName", upVersionName);
                params.put("downloadId", String.valueOf(downloadId));
                EventTracker.sendEvent("event_upgrade_automatic_download", params);

                break;
            }
            //等待下载
            case 2:
                // Action 2 comes from checkDownloadState on a non-Wi-Fi connection; no download is
                // enqueued here.
                AppUtils.startSelfUpgradeDialog(context, 2);
                break;
            //安装
            case 1: {
                // Action 1 comes only from performUpgrade after a verified finished APK, and opens
                // the install prompt.
                AppUtils.startSelfUpgradeDialog(context, 1);
                break;
            }
        }

    }

}
