package app.storage.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * File names and small file operations for the chat's media folders.
 */
public final class FileNameHelper {

    private FileNameHelper() {
    }

    /** The last path segment of a url or path, without its query. */
    public static String baseName(String urlOrPath) {
        if (TextUtils.isEmpty(urlOrPath)) {
            return "";
        }
        String s = urlOrPath;
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        int slash = s.lastIndexOf('/');
        return slash >= 0 ? s.substring(slash + 1) : s;
    }

    public static String fileNameOf(String url) {
        return baseName(url);
    }

    public static String getFileName(String path) {
        return baseName(path);
    }

    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    /** A name with no path separators or characters files may not hold. */
    public static boolean isValidName(String name) {
        return !TextUtils.isEmpty(name) && !name.matches(".*[\\\\/:*?\"<>|].*");
    }

    public static boolean ensureDir(String path) {
        return !TextUtils.isEmpty(path) && ensureDirectory(new File(path));
    }

    public static boolean ensureDirectory(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** True when the file is there and not empty. */
    public static boolean isCached(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    public static File toFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /** Copies the file; the callback (a Runnable, if any) runs when it is done. */
    public static boolean copyTo(String from, String to, Runnable done) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File dest = new File(to);
        ensureDirectory(dest.getParentFile());
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (done != null) {
            done.run();
        }
        return true;
    }
}
