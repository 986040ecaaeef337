/*
 * Helpers for local files used by downloads and media: turning paths into File objects while
 * treating blank paths as absent, creating folders, copying, recursive deletion, MD5 hex digests,
 * and download ids and target paths. copyFile chains toFile, ensureDirectory and
 * MediaSaver.writeStream, so a copy only starts once both paths are non-blank and distinct, the
 * source is a regular file and the target's parent folder exists or was created. File digests come
 * out in uppercase hex through bytesToHex, while md5String builds lowercase hex, so the two forms
 * differ in case for the same bytes.
 */
package app.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import request.RequestHelper;
import app.util3.ChatUtils;

public final class FileUtils {

    /**
     * Indexed by a nibble value from 0 to 15, so index 10 yields 'A'.
     */
    public static final char[] HEX_DIGITS;

    static {
        System.getProperty("line.separator");
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    /**
     * Returns true when the target already exists, after telling the listener, without writing to
     * it. Returns false for blank or identical paths, a missing or non-file source, a parent
     * folder that cannot be created, or a failed write.
     */
    public static boolean copyFile(String fromFile, String toFile, OnFileExistsListener listener) {

        File source = FileUtils.toFile(fromFile);
        File target = FileUtils.toFile(toFile);

        if (source == null || target == null) {
            return false;
        }

        if (source.equals(target)) {
            return false;
        }

        if (!source.exists() || !source.isFile()) {
            return false;
        }

        if (target.exists()) {
            if (listener != null) {
                listener.onExists();
            }
            return true;
        }

        if (!FileUtils.ensureDirectory(target.getParentFile())) {
            return false;
        }

        // The new FileInputStream is handed to writeStream, which passes it to
        // ChatUtils.closeQuietly when done. FileNotFoundException can still occur if the source
        // becomes unreadable after the exists check.
        try {
            if (!MediaSaver.writeStream(target, new FileInputStream(source))) {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The DigestInputStream updates the MD5 as bytes are read in 256 KiB chunks, so the read loop
     * needs no body. Any failure leaves md5 null, and bytesToHex then returns null.
     */
    public static String md5(File file) {

        byte[] md5 = null;

        DigestInputStream dig = null;

        if (file != null) {
            try {
                final FileInputStream in = new FileInputStream(file);
                final MessageDigest md = MessageDigest.getInstance("MD5");
                dig = new DigestInputStream(in, md);
                final byte[] buf = new byte[256 * 1024];
                while (dig.read(buf) > 0) ;
                md5 = dig.getMessageDigest().digest();
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
            } finally {
                ChatUtils.closeQuietly(dig);
            }
        }

        return bytesToHex(md5);
    }

    public static boolean exists(String path) {
        File file = toFile(path);
        return file != null && file.exists();
    }

    /**
     * Writes two chars per byte, high nibble first. For (byte) 0xAB, which is -85, sign extension
     * gives 0xFFFFFFAB; >>> 4 and & 0xf give 0xA, and the low nibble gives 0xB, so "AB". Null or
     * empty input yields null, not an empty string.
     */
    private static String bytesToHex(byte[] bytes) {

        String result = null;

        if (bytes != null && bytes.length > 0) {
            int len = bytes.length;
            char[] chars = new char[len << 1];
            int n = 0;
            for (byte b : bytes) {
                chars[n++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[n++] = HEX_DIGITS[b & 0xf];
            }
            result = new String(chars);
        }
        return result;
    }

    public static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank, so "  \t" is blank; toFile
     * relies on this to return null for such paths.
     */
    public static boolean isBlank(String input) {

        if (input == null) {
            return true;
        }

        int length = input.length();

        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each byte becomes two lowercase hex chars, so byte 0x05 gives "5", which is padded to "05".
     * If MD5 is unavailable, the error is logged and the input text itself is returned.
     */
    public static String md5String(String text) {
        MessageDigest msgDigest;

        try {
            msgDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = msgDigest.digest(text.getBytes());

            String md5Str = "";

            for (byte b : bytes) {
                int i = b & 0xff;

                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    hex = "0".concat(hex);
                }

                md5Str = md5Str.concat(hex);

            }
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            RequestHelper.logError(e);
        }

        return text;
    }

    /**
     * An existing path passes only if it is a directory; a missing one is created by mkdirs along
     * with any missing parents. Null yields false.
     */
    public static boolean ensureDirectory(File file) {

        if (file == null) {
            return false;
        }

        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    public static boolean ensureDirectoryPath(String path) {
        return ensureDirectory(toFile(path));
    }


    /** Whether the download folder existed when first checked (null until checked). */
    public static Boolean downloadDirChecked;

    /** The id of a download: the md5 of url and path (and of the folder flag), as an int. */
    public static int generateId(String url, String path, boolean pathAsDirectory) {
        // The "|dir" suffix keeps a folder download and a file download with the same url and path
        // from sharing an id. The int is String.hashCode of the hex digest, so distinct inputs can
        // still collide.
        return md5String(url + "|" + path + (pathAsDirectory ? "|dir" : "")).hashCode();
    }

    /** The last segment of a path, or null for an empty path. */
    public static String getFileName(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        // With separator '/', "a/b.txt" gives "b.txt", a trailing separator gives an empty string,
        // and a path without a separator is returned whole.
        int slash = path.lastIndexOf(File.separatorChar);
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The file a download is written to: the path itself, or fileName inside it for a folder. */
    public static String generateTargetPath(String path, boolean pathAsDirectory, String fileName) {
        if (path == null) {
            return null;
        }
        if (!pathAsDirectory) {
            return path;
        }
        // For a folder, a null fileName yields null because no target can be formed; a joined path
        // is made absolute.
        return fileName == null ? null : new File(path, fileName).getAbsolutePath();
    }

    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        return parent == null ? null : parent.getAbsolutePath();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Only the
     * top-level delete result is returned, so a child that fails shows up as that final delete
     * failing.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** The app's download folder (external files "download", else internal files). */
    public static File getDownloadDir(android.content.Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used. Neither branch creates the folder.
        File dir = context.getExternalFilesDir("download");
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    public interface OnFileExistsListener {
        void onExists();
    }
}
