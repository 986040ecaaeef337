/*
 * Caches byte arrays as files in a "response" folder under the app cache directory, one file per
 * key. The file name is the key's MD5 hex digest. writeBytes, and put which delegates to it,
 * overwrite the file. readBytes reads the whole file back. Both catch IO errors and return false
 * or null instead of throwing. A lazily created shared instance is reached through getInstance.
 */
package com.live.videochat.utility;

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

/***
 * 接口本地缓存辅助类
 */
public final class ResponseCache {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly constructed
     * object.
     */
    public static volatile ResponseCache instance;

    public static ResponseCache getInstance() {
        if (null == instance) {
            synchronized (ResponseCache.class) {
                if (null == instance) {
                    instance = new ResponseCache();
                }
            }
        }

        return instance;
    }

    public File directory;

    public ResponseCache() {
        // Needs App.instance to be set before the first use. The result of mkdirs is ignored; if
        // the folder is missing, later writes return false and reads return null.
        directory = new File(App.instance.getCacheDir(), "response");
        //noinspection ResultOfMethodCallIgnored
        directory.mkdirs();
    }

    public final void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MD5 yields 16 bytes, giving 32 lowercase hex characters. A null key throws
     * NullPointerException, which is not caught.
     */
    public final String hashKey(String key) {
        String cachedKey;

        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(key.getBytes());

            byte[] bytes = messageDigest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF stops sign extension: byte -1 becomes "ff", not "ffffffff". A
                // value like 0x0a gives "a", which gets a leading "0".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }

                sb.append(hex);
            }

            cachedKey = sb.toString();
        } catch (NoSuchAlgorithmException ignored) {
            // If MD5 is unavailable, the decimal hashCode is the name. It may be negative, for
            // example "-42".
            cachedKey = String.valueOf(key.hashCode());
        }

        return cachedKey;
    }

    /**
     * 读取本地缓存
     *
     * @param key 关键字
     * @return 缓存的数据
     */
    public final byte[] readBytes(String key) {
        InputStream inputStream = null;
        byte[] result = null;

        try {
            inputStream = openStream(key);
            // available() only sizes the initial buffer. The loop reads in 4 KB chunks until end
            // of stream. A missing file or read error leaves result null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStream.available());
            int length;
            byte[] buffer = new byte[1024 * 4];
            while (-1 != (length = inputStream.read(buffer))) {
                baos.write(buffer, 0, length);
            }
            result = baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return result;
    }

    /**
     * The caller must close the returned stream. A key with no cached file throws
     * FileNotFoundException.
     */
    public final InputStream openStream(String key) throws FileNotFoundException {
        String cachedKey = hashKey(key);
        File file = new File(directory, cachedKey);
        return new FileInputStream(file);
    }

    /**
     * 写入本地缓存
     *
     * @param key   关键字
     * @param bytes 需要缓存的数据
     */
    public final boolean put(String key, byte[] bytes) {
        return writeBytes(key, bytes);
    }

    public final boolean writeBytes(String key, byte[] bytes) {
        boolean success = false;
        String cachedKey = hashKey(key);
        File file = new File(directory, cachedKey);
        FileOutputStream outputStream = null;

        try {
            // Opening without append truncates any earlier entry for the same key. success becomes
            // true only after write and flush both succeed.
            outputStream = new FileOutputStream(file);

            outputStream.write(bytes);
            outputStream.flush();
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
        }

        return success;
    }
}
