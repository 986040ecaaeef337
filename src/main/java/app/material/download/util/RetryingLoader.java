package app.material.download.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

/** Path and name helpers of the material downloader: download paths, md5 file names, process check. */
public final class RetryingLoader {

    private RetryingLoader() {
    }

    /** dir/fileName, or null when either is null. */
    public static String buildPath(String dir, String fileName) {
        if (dir == null || fileName == null) {
            return null;
        }
        return format("%s%s%s", dir, File.separator, fileName);
    }

    /** The file name a url is stored under: the md5 of the url. */
    public static String toFileName(String url) {
        return toPath(url);
    }

    /** Lower-case hex md5 of the string. */
    public static String toPath(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    /** True when this code runs in the downloader's own process (its name ends with ":filedownloader"). */
    public static boolean isDownloaderProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName != null && info.processName.endsWith(":filedownloader");
            }
        }
        return false;
    }
}
