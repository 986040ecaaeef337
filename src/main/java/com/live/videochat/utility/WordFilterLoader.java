/*
 * Loads sensitive-word lists from a zip file whose path and expected MD5 are stored in AppConfig,
 * placing them in WordFilterState's static fields. It builds the paths for versioned zips under
 * the app's files directory and can send an update request carrying a SensitiveInfo.
 * loadWordFilter uses the zip only when its current MD5 matches the stored one; it calls
 * readLinesFromZip once for each list entry named in the SensitiveInfo.
 */
package com.live.videochat.utility;

import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import app.callbacks.ConfigHandler;

import app.config.AppConfig;

import app.file.FileUtils;

import app.wordfilter.WordFilterState;

import request.RequestHelper;
import reactive.ApiCall;
import app.io.StreamCloser;

import app.dialog2.HomeDataFunction;

import transport.DispatchCallback;

public final class WordFilterLoader {

    public static AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * A null info returns at once and leaves config and state unchanged.
     */
    public static void loadWordFilter(VCProto.SensitiveInfo sensitiveInfo) {
        if (sensitiveInfo == null) {
            return;
        }
        boolean needClear = true;
        String wordFilterPath = AppConfig.getInstance().getStringOrDefault("wordfilter_path");
        String wordFilterMd5 = AppConfig.getInstance().getStringOrDefault("wordfilter_md5");
        if (wordFilterPath != null && wordFilterMd5 != null) {
            File wordFilterFile = new File(wordFilterPath);
            if (wordFilterFile.exists()) {
                File file = !FileUtils.isBlank(wordFilterPath) ? new File(wordFilterPath) : null;
                String oldMd5 = FileUtils.md5(file);
                // The MD5 comparison ignores case, so a stored "AB12…" matches a computed "ab12…".
                if (oldMd5 != null && oldMd5.equalsIgnoreCase(wordFilterMd5)) {
                    needClear = false;
                    // Each list opens the zip again. The version and discard probability come from
                    // the info, not from the file.
                    WordFilterState.pornWords = readLinesFromZip(wordFilterFile, sensitiveInfo.pornFileName);
                    WordFilterState.discardWords = readLinesFromZip(wordFilterFile, sensitiveInfo.discardFileName);
                    WordFilterState.offlineWords = readLinesFromZip(wordFilterFile, sensitiveInfo.offlineFileName);
                    WordFilterState.version = sensitiveInfo.versionCode;
                    WordFilterState.discardProbability = sensitiveInfo.discardProbability;
                }
            }
        }
        if (needClear) {
            // Reached when the path or MD5 is missing, the file is absent or the hash differs.
            // Only the stored version is reset; WordFilterState keeps its previous lists.
            AppConfig.getInstance().saveInt("wordfilter_version", 0);
        }
    }

    /**
     * Returns every line read before any failure. A missing entry makes getEntry return null, and
     * getInputStream then throws, so the result is an empty list. Lines are decoded with the
     * platform default charset.
     */
    public static List<String> readLinesFromZip(File zipFile, String entryName) {
        BufferedReader reader = null;
        ZipFile zip = null;
        InputStream enStream = null;
        ArrayList<String> lines = new ArrayList<>();
        try {
            try {
                zip = new ZipFile(zipFile);
                enStream = zip.getInputStream(zip.getEntry(entryName));
                reader = new BufferedReader(new InputStreamReader(enStream));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return lines;
        } finally {
            // The reader, stream and zip file are closed whether or not reading succeeded.
            StreamCloser.closeReader(reader);
            StreamCloser.closeStream(enStream);
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void scheduleWordFilterUpdate(VCProto.SensitiveInfo info) {
        // Sends the request with kind KIND_18 and delivers the callback on the main thread.
        RequestHelper.sendRequest(ApiCall.create("").then(new HomeDataFunction(info, 3)), ConfigHandler.KIND_18, DispatchCallback.MAIN_THREAD);
    }

    /**
     * E.g. versionCode 5 gives "<filesDir>/wordfilter/wordfilter5.zip".
     */
    public static String getWordFilterFilePath(int versionCode) {
        return getWordFilterDir() + File.separator + "wordfilter" + versionCode + ".zip";
    }

    public static String getWordFilterDir() {
        return App.instance.getFilesDir().getPath() + File.separator + "wordfilter";
    }

    /**
     * Deletes depth-first: the children go before their directory, since a non-empty directory
     * cannot be deleted. The results of delete are ignored.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child != null) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
            return;
        }
        file.delete();
    }
}
