package app.download.service;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.live.videochat.App;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps downloaded resources (props, stickers, emoji packages) by url in the app's download folder
 * (UIHelper.getDownloadFile), downloaded by the file download service (FileDownloader), and tells its
 * listeners of progress, completion and failure on the main thread. Each url is downloaded once at a time.
 */
public final class DownloadCache {
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;

    private static volatile DownloadCache instance;

    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());
    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadCache getInstance() {
        if (instance == null) {
            synchronized (DownloadCache.class) {
                if (instance == null) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** The local file path a url is (or will be) kept under; null for an empty url. */
    public String getLocalPath(String url) {
        File file = UIHelper.getDownloadFile(url);
        return file == null ? null : file.getAbsolutePath();
    }

    public String getFilePath(String url) {
        return getLocalPath(url);
    }

    public String getCachedPath(String url) {
        return getLocalPath(url);
    }

    /** The folder downloads are kept in (the parent of every local path). */
    public File getCacheDir() {
        File file = UIHelper.getDownloadFile("cache");
        return file == null ? null : file.getParentFile();
    }

    /** The folder an unpacked package url is kept in (its local path without the extension). */
    public String getCacheDir(String url) {
        String path = getLocalPath(url);
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
    }

    public boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && UIHelper.hasDownloaded(url);
    }

    public boolean isDownloading(String url) {
        return url != null && downloading.contains(url);
    }

    /** Urls that must not be removed by the cache cleanup (those being downloaded). */
    public boolean isExcluded(String url) {
        return isDownloading(url);
    }

    public int getDownloadState(String url) {
        if (isCached(url)) {
            return STATE_DOWNLOADED;
        }
        return isDownloading(url) ? STATE_DOWNLOADING : STATE_NONE;
    }

    public void startDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            download(new DownloadItem(url, url, getLocalPath(url)));
        }
    }

    /** Downloads the url (a prop's resource url). */
    public void download(String url) {
        startDownload(url);
    }

    public void download(DownloadTask task) {
        if (!(task instanceof DownloadItem)) {
            return;
        }
        final DownloadItem item = (DownloadItem) task;
        if (TextUtils.isEmpty(item.url) || isCached(item.url) || !downloading.add(item.url)) {
            return;
        }
        if (item.path == null) {
            item.path = getLocalPath(item.url);
        }
        // The file download service (FileDownloader's FileDownloadService, named in the manifest)
        // fetches the url into the path; its listener is called on the main thread.
        FileDownloader.setup(App.instance);
        FileDownloader.getImpl().create(item.url).setPath(item.path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask t, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask t, int soFarBytes, int totalBytes) {
                for (DownloadListener l : listeners) {
                    l.onDownloadProgress(item, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask t) {
                downloading.remove(item.url);
                for (DownloadListener l : listeners) {
                    l.onDownloadComplete(item);
                }
            }

            @Override
            protected void paused(BaseDownloadTask t, int soFarBytes, int totalBytes) {
                downloading.remove(item.url);
            }

            @Override
            protected void error(BaseDownloadTask t, Throwable e) {
                downloading.remove(item.url);
                for (DownloadListener l : listeners) {
                    l.onDownloadFailed(item, e);
                }
            }

            @Override
            protected void warn(BaseDownloadTask t) {
                // The same url and path are already being downloaded by another task.
            }
        }).start();
    }
}
