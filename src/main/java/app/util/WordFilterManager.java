/*
 * Keeps the chat text filter's word lists in step with a zip published by the server.
 * updateFromMainInfo applies whatever zip is stored, then passes the server's SensitiveInfo to
 * requestUpdate. downloadIfNewer fetches a higher-versioned zip, checks its MD5 against the server
 * checksum, records version, path and MD5 in AppConfig, and calls applyWordFilter. applyWordFilter
 * checks the stored file against the recorded MD5 again and loads three of its entries, line by
 * line, into TextFilter's static lists. The updating flag keeps downloads from overlapping, and a
 * failed apply resets the stored version to 0.
 */
package app.util;

import app.config.AppConfig;
import app.account.SessionManager;
import app.chat.message.ChatSessionManager;
import app.storage.util.FileNameHelper;
import app.chat.filter.TextFilter;

import io.reactivex.Observable;

import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WordFilterManager {
    /**
     * Set while downloadIfNewer runs; compareAndSet lets only one caller in, and a concurrent
     * second call returns at once without touching any file.
     */
    public static AtomicBoolean updating = new AtomicBoolean(false);

    /**
     * Wraps sensitiveInfo in a SensitiveInfoWriter and runs it as the map step over a single
     * empty-string emission; the emitted value is ignored and errors are only printed.
     */
    public static void requestUpdate(final VCProto.SensitiveInfo sensitiveInfo) {
        SensitiveInfoWriter mainInfoConsumer = new SensitiveInfoWriter(sensitiveInfo);
        ImageBindingAdapter.subscribeNextAndError(Observable.just("").map(mainInfoConsumer), o -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Same pattern as requestUpdate, but with the shared StringSinkFunction instance as the map
     * step and no input.
     */
    public static void refresh() {
        ImageBindingAdapter.subscribeNextAndError(Observable.just("").map(StringSinkFunction.instance), o -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Returns the empty string whenever it returns normally; its effect lies in the files and
     * preferences it writes. Example: with stored version 3 and server version 5, it downloads
     * wordfilter5.zip, and on a checksum match it deletes wordfilter3.zip.
     */
    public static String downloadIfNewer(VCProto.SensitiveInfo sensitiveInfo, String s) throws Exception {
        if (!updating.compareAndSet(false, true)) return "";
        if (sensitiveInfo != null) {
            // A missing preference reads as 0, so any positive server version counts as newer on
            // first run.
            int oldVersion = AppConfig.getInstance().prefs.getInt("wordfilter_version", 0);
            int newVersion = sensitiveInfo.versionCode;
            if (newVersion > oldVersion) {
                File wordFilterDir = new File(getWordFilterDir());
                if (!wordFilterDir.exists()) wordFilterDir.mkdirs();
                String path = zipPathForVersion(newVersion);
                // Clears any leftover file at the target path so the download starts from nothing.
                deleteRecursively(new File(path));
                try {
                    ChatSessionManager.getInstance().getCacheHelper().downloadFile(sensitiveInfo.downloadUrl, path);
                    String fileMd5 = FileNameHelper.md5(path);

                    // Only accept the download when it matches the server's checksum
                    if (fileMd5 != null && fileMd5.equalsIgnoreCase(sensitiveInfo.checkSum)) {
                        // Path and MD5 are written before applyWordFilter because that method
                        // reads them back from AppConfig, not from these locals.
                        AppConfig.getInstance().putInt2("wordfilter_version", newVersion);
                        AppConfig.getInstance().putString2("wordfilter_path", path);
                        AppConfig.getInstance().putString2("wordfilter_md5", fileMd5);

                        // When the old version is 0 this names wordfilter0.zip, which
                        // deleteRecursively ignores if it is absent.
                        File oldVersionFile = new File(zipPathForVersion(oldVersion));
                        deleteRecursively(oldVersionFile);

                        applyWordFilter(sensitiveInfo);
                    }
                } catch (Exception e) {
                    // Download errors are printed and swallowed; as with a checksum mismatch, the
                    // stored version stays as it was, so the next call tries the same version
                    // again.
                    e.printStackTrace();
                }
            }
        }
        // Reached after both a successful and a failed download, so the guard is released for the
        // next update.
        updating.set(false);
        return "";
    }

    /**
     * Applies the stored lists at once, then asks for a newer zip with the same SensitiveInfo;
     * does nothing when SessionManager holds no main info.
     */
    public static String updateFromMainInfo(String s) throws Exception {
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        if (mainInfoResponse != null) {
            applyWordFilter(mainInfoResponse.sensitiveInfo);
            requestUpdate(mainInfoResponse.sensitiveInfo);
        }
        return "";
    }

    public static void applyWordFilter(VCProto.SensitiveInfo sensitiveInfo) {
        // A null sensitiveInfo returns here and leaves the stored version alone.
        if (sensitiveInfo == null) return;
        String path = AppConfig.getInstance().getStringPref("wordfilter_path");
        String md5 = AppConfig.getInstance().getStringPref("wordfilter_md5");
        boolean applied = false;
        if (path != null && md5 != null) {
            File zip = new File(path);
            if (zip.exists()) {
                String fileMd5 = FileNameHelper.md5(path);
                // The file is hashed again so that a zip changed on disk since its download is not
                // loaded.
                if (fileMd5 != null && fileMd5.equalsIgnoreCase(md5)) {
                    // Entry names come from sensitiveInfo; an entry that cannot be read yields an
                    // empty list rather than an error.
                    TextFilter.replacePatterns = readZipLines(zip, sensitiveInfo.pornFileName);
                    TextFilter.detectPatterns = readZipLines(zip, sensitiveInfo.discardFileName);
                    TextFilter.maskPatterns = readZipLines(zip, sensitiveInfo.offlineFileName);
                    TextFilter.minVersion = sensitiveInfo.versionCode;
                    TextFilter.randomPercent = sensitiveInfo.discardProbability;
                    applied = true;
                }
            }
        }

        // Stored file is missing or corrupt: force a fresh download next time
        if (!applied) {
            AppConfig.getInstance().putInt2("wordfilter_version", 0);
        }
    }

    /**
     * Any exception is printed and the lines read before it are returned, so a zip that cannot be
     * opened gives an empty list.
     */
    public static List<String> readZipLines(File zip, String entryName) {
        List<String> lines = new ArrayList<>();
        ZipFile zp = null;
        InputStream ins = null;
        BufferedReader is = null;
        try {
            zp = new ZipFile(zip);
            ZipEntry entry = zp.getEntry(entryName);
            ins = zp.getInputStream(entry);
            is = new BufferedReader(new InputStreamReader(ins));
            String line;
            while ((line = is.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in reverse order of opening, each in its own try, so one failing close does
            // not stop the others.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                }
            }
            if (zp != null) {
                try {
                    zp.close();
                } catch (IOException e) {
                }
            }
        }
        return lines;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory; listFiles
     * gives null when the directory cannot be listed, and then only the final delete is tried.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f != null) {
                        deleteRecursively(f);
                    }
                }
            }
            file.delete();
        } else {
            file.delete();
        }
    }

    /**
     * For version 5 this gives <filesDir>/wordfilter/wordfilter5.zip, so each version has its own
     * file and the old one can be deleted by number.
     */
    public static String zipPathForVersion(int version) {
        return getWordFilterDir() + File.separator + "wordfilter" + version + ".zip";

    }

    public static String getWordFilterDir() {
        return App.instance.getFilesDir().getPath() +
                File.separator + "wordfilter";
    }

}
