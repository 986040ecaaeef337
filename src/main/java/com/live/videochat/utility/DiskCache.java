package com.live.videochat.utility;

import com.live.videochat.App;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Files kept in the app's cache folder, each named by the MD5 of its key.
 */
public final class DiskCache {

    private static DiskCache instance;
    public final File cacheDir;

    private DiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache(new File(App.instance.getCacheDir(), "disk_cache"));
        }
        return instance;
    }

    public String md5(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    public File getFile(String key) {
        return new File(cacheDir, md5(key));
    }

    public InputStream openCacheStream(String key) throws FileNotFoundException {
        return new FileInputStream(getFile(key));
    }

    public void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
