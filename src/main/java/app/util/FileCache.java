/*
 * Process-wide file store in a caches folder under the app cache directory, with files named by an
 * MD5 hex digest of the URL. getInstance creates the single object, and its constructor makes the
 * folder. openStream maps a URL through hashKey to a file and opens it for reading. closeQuietly
 * closes streams without propagating IOException.
 */
package app.util;

import com.live.videochat.App;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile FileCache instance;

    public File cacheDir;

    public static FileCache getInstance() {
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache();
                }
            }
        }
        return instance;
    }

    public FileCache() {
        cacheDir = new File(App.instance.getCacheDir(), "caches");
        // The result of mkdirs is ignored; when the folder already exists, it simply returns
        // false.
        cacheDir.mkdirs();
    }

    public final InputStream openStream(String url) throws FileNotFoundException {
        final String key = hashKey(url);
        final File cacheFile = new File(cacheDir, key);
        // Throws FileNotFoundException when no file has been stored under that URL's key.
        return new FileInputStream(cacheFile);
    }

    public final String hashKey(String key) {
        String cacheKey;

        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so keys depend on that encoding.
            mDigest.update(key.getBytes());

            byte[] digest = mDigest.digest();
            StringBuilder hex = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF maps a signed byte to 0-255, and a one-digit result gets a
                // leading zero: byte -1 gives ff, byte 10 gives 0a. MD5's 16 bytes therefore yield
                // 32 characters.
                final String s = Integer.toHexString(0xFF & aDigest);
                if (s.length() == 1)
                    hex.append('0');
                hex.append(s);
            }
            cacheKey = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is the decimal String.hashCode, which can be negative.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
