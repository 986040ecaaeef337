package com.live.videochat.module.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.config.AppConfig;

import app.upgrade.UpgradeDialogListener;
import app.upgrade.UpgradeDialogListenerB;
import app.upgrade.ExitAppDialogListener;
import app.upgrade.DismissDialogListener;

/**
 * Static helpers for the never-show version list, download checks, download records and APK
 * installation.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class UpgradeHelper {
    /**
     * 增加一个本地版本数据的版本号至从不提示的升级版本集合中
     * @param versionNo 需要增加到从不提示的升级版本集合的版本号
     * @return 返回与升级版本信息SharedPreferences存在一起的当前从不提示的版本集合
     */
    public static List<Integer> addNeverShowVersion(int versionNo) {
        AppConfig config = AppConfig.getInstance();
        Set<String> params = config.sharedPreferences.getStringSet("versions_notification_never_show",
                (Set<String>) config.defaultValues.get("versions_notification_never_show"));
        Set<String> neverShowList;
        if (params == null || params.isEmpty()) {
            neverShowList = new HashSet<>();
        } else {
            // copy, so that the editor sees a changed value and persists it
            neverShowList = new HashSet<>(params);
        }
        // Versions are stored as decimal strings, e.g. 123 becomes "123". Adding a version already
        // present leaves the set unchanged.
        neverShowList.add(versionNo + "");
        // commit() writes synchronously, so the re-read below already sees the new entry.
        AppConfig.getInstance().sharedPreferences.edit().putStringSet("versions_notification_never_show", neverShowList).commit();
        return getNeverShowVersions();
    }

    public static Intent createViewIntent(String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取从不提示的升级版本号列表
     * @return 当前从不提示的版本号列表
     */
    public static List<Integer> getNeverShowVersions() {
        List<Integer> neverShowVersions = new ArrayList<>();

        AppConfig config = AppConfig.getInstance();
        Collection<String> neverShowList = config.sharedPreferences.getStringSet("versions_notification_never_show",
                (Set<String>) config.defaultValues.get("versions_notification_never_show"));
        // Null when nothing is stored and there is no default; the result is then an empty list.
        if (neverShowList == null) {
            neverShowList = new ArrayList<>();
        }

        Iterator<String> iterator = neverShowList.iterator();
        while (iterator.hasNext()) {
            String number = iterator.next();
            // Every stored entry must be a decimal integer string; a non-numeric entry throws
            // NumberFormatException out of this method. The order follows the set's iteration, not
            // version order.
            int versionNo = Integer.parseInt(number);
            neverShowVersions.add(Integer.valueOf(versionNo));
        }

        return neverShowVersions;
    }

    public static void installApk(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        int permission = Build.VERSION.SDK_INT;
        if (permission < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        } else {
            Uri apkUri;
            if (permission >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared for packageName +
                // ".fileprovider", or getUriForFile throws.
                apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apk);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the launch fails on O or later without permission to install unknown apps, a dialog
        // asks for it. Any other failure is ignored.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.install_permission));
                    builder.setPositiveButton(R.string.ok, new UpgradeDialogListenerB(activity));
                    builder.setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    // Checks run in this order: network, free space of at least size bytes, then the download
    // directory. The first failure returns false, with a toast only when showToast is set.
    public static boolean checkDownloadEnvironment(Context context, long size, boolean showToast) {
        // whether network, external storage and download directory are available
        if (!DeviceUtils.isNetworkAvailable(context)) {
            if (showToast) {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        long val;
        String status = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(status)) {
            // -1 makes the space check fail for any non-negative size when storage is not mounted.
            val = -1;
        } else {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes are blocks times block size, e.g. 1000 blocks × 4096 bytes = 4,096,000
            // bytes.
            val = availableBlocks * blockSize;
        }
        if (val < size) {
            if (showToast) {
                Toast.makeText(context, R.string.share_sdcard_unready, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        boolean exists = downloadDir.exists();
        // mkdir() creates only the last path component, so the parent must already exist.
        boolean made = exists ? exists : downloadDir.mkdir();
        if (!made) {
            if (showToast) {
                Toast.makeText(context, R.string.can_not_create_download_folder, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    // Returns null when there is no DownloadManager or no row matches the id. It also returns null
    // if reading fails before a row is filled. Only the first row is read.
    public static UpdateInfo.DownloadFile queryDownloadInfo(Context context, long downloadId) {
        UpdateInfo.DownloadFile status = null;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();

        query.setFilterById(downloadId);
        if (downloadManager == null) {
            return null;
        }
        Cursor cursor = downloadManager.query(query);
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }
        String path;
        try {
            while (cursor.moveToNext()) {
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                int curstatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                status = new UpdateInfo.DownloadFile();
                if (path != null && path.startsWith("file://"))
                    path = path.replace("file://", "");
                status.path = path;
                status.size = total;
                status.status = curstatus;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return status;
    }

    // Removes the DownloadManager record, then deletes the local file. status must be non-null; an
    // empty path skips the file step.
    public static void removeDownload(Context context, long downloadId, UpdateInfo.DownloadFile status) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        downloadManager.remove(downloadId);

        String path = status.path;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.exists();
        }
    }

    // Updates the stored record in place, keeping notifyUpdate, isMigrate and isSelfUpgrade. A new
    // record starts with notifyUpdate true.
    public static UpdateInfo saveSelfUpdateInfo(long downloadId, int downloadType, UpdateInfo.ServerInfo serverInfo) {
        UpdateInfo info = UpdateInfo.parseJson(AppConfig.getInstance().getStringPref("self_update_info"));
        if (info == null) {
            info = new UpdateInfo();
            info.notifyUpdate = true;
        }
        info.downloadId = downloadId;
        info.serverInfo = serverInfo;
        info.downloadType = downloadType;
        AppConfig.getInstance().putString("self_update_info", UpdateInfo.toJson(info));

        return info;
    }

    // Returns true when the file is missing or an install was launched. Returns false when the
    // install-permission dialog was shown instead.
    public static boolean tryInstallApk(boolean forceUpgrade, Activity activity, String apkPath) {
        File file = new File(apkPath);
        if (!file.exists()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.install_permission));
                builder.setPositiveButton(R.string.ok, new UpgradeDialogListener(activity));
                // Without forceUpgrade a cancel button is added. With it, OK is the only way to
                // close the dialog, since cancel-on-back and outside taps are disabled below.
                if (!forceUpgrade) {
                    builder.setNegativeButton(R.string.cancel, new ExitAppDialogListener(activity));
                }
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

                return false;
            }
        }
        installApk(activity, file);
        return true;
    }

    public static void openUnknownSourcesSettings(Activity act) {
        String packname = act.getPackageName();
        Uri packageURI = Uri.parse("package:" + packname);
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        try {
            // The result returns to onActivityResult with request code 10086, so any handler must
            // match that value. A failure to start, e.g. no settings screen for this action, is
            // swallowed.
            act.startActivityForResult(intent, 10086);
        } catch (Exception ignore) {
        }
    }

    /**
     * 生成本地apk文件名，这里会加上packageName作为前缀
     * @return 返回要在本地创建的文件名
     */
    public static String buildApkFileName(Context context, String version) {
        // For example, package "a.b" and version "1.2" give "a.b_1.2.apk".
        return context.getPackageName() + "_" + version + ".apk";
    }
}
