package app.download.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps downloaded resources (props, stickers, emoji packages) by url in the app's download folder
 * (UIHelper.getDownloadFile) and tells its listeners of progress, completion and failure on the main
 * thread. Each url is downloaded once at a time.
 */
public final class DownloadCache {
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;

    private static volatile DownloadCache instance;

    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());
    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(item);
            }
        });
    }

    private void fetch(final DownloadItem item) {
        File target = new File(item.path);
        File temp = new File(item.path + ".tmp");
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(item.url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            final int total = connection.getContentLength();
            int read = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    final int soFar = read;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadListener l : listeners) {
                                l.onDownloadProgress(item, soFar, total);
                            }
                        }
                    });
                }
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot move " + temp + " to " + target);
            }
            downloading.remove(item.url);
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener l : listeners) {
                        l.onDownloadComplete(item);
                    }
                }
            });
        } catch (final Throwable e) {
            temp.delete();
            downloading.remove(item.url);
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener l : listeners) {
                        l.onDownloadFailed(item, e);
                    }
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
