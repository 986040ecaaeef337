/*
 * Byte-level disk cache in a response folder under the app cache directory, with files named by an
 * MD5 hex digest of a key. saveBytes and loadBytes both pass the caller's key through hashKey, so
 * the same string reads back what was written. Failures are printed and reported as false or null
 * rather than thrown. getInstance creates one shared object, and its constructor makes the folder.
 */
package app.util;

import com.live.videochat.App;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResponseCache {

    /**
     * Volatile, so the double-checked creation publishes a fully built object.
     */
    public static volatile ResponseCache instance;

    public File cacheDir;

    public static ResponseCache getInstance() {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache();
                }
            }
        }
        return instance;
    }

    public ResponseCache() {
        cacheDir = new File(App.instance.getCacheDir(), "response");
        cacheDir.mkdirs();
    }

    public final String hashKey(String key) {
        String cacheKey;

        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());

            byte[] digest = mDigest.digest();
            StringBuilder hex = new StringBuilder();
            for (byte aDigest : digest) {
                // Same hex scheme as FileCache: byte -1 becomes ff and byte 10 becomes 0a, giving
                // 32 characters.
                final String s = Integer.toHexString(0xFF & aDigest);
                if (s.length() == 1)
                    hex.append('0');
                hex.append(s);
            }
            cacheKey = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the decimal String.hashCode is used, which can be negative.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public final InputStream openStream(String url) throws FileNotFoundException {
        final String key = hashKey(url);
        final File cacheFile = new File(cacheDir, key);
        return new FileInputStream(cacheFile);
    }

    /**
     * FileOutputStream truncates the file, so this overwrites any earlier entry for the same key.
     */
    public boolean saveBytes(String key, byte[] data) {

        final String cacheKey = hashKey(key);
        File file = new File(cacheDir, cacheKey);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and on both failure paths; closeQuietly ignores the null left when
            // opening failed.
            closeQuietly(fileOutputStream);
        }

        return true;
    }

    public byte[] loadBytes(String key) {
        InputStream inputStream = null;
        try {
            try {
                // openStream hashes the key itself, so the raw key is passed, matching saveBytes.
                inputStream = openStream(key);

                // available() only sizes the initial buffer; the loop below reads to the end of
                // the stream regardless.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStream.available());

                // Reads in 4096-byte chunks: a 10000-byte file takes reads of 4096, 4096 and 1808,
                // then -1.
                byte[] buffer = new byte[4096];
                int n = 0;
                while ((n = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, n);
                }

                // The finally block still closes the stream after this return.
                return baos.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            closeQuietly(inputStream);
        }
        // Reached only after an exception, so a missing entry and a read error both yield null.
        return null;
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
