package app.material.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads gift and sticker resources (props) by url into the app's prop folder, one file per
 * url, and tells the registered listeners about progress, completion and failure; each event
 * carries the url as its key ({@link PropKeyedEvent}).
 */
public final class PropLoader {
    private static volatile PropLoader instance;

    private final List<PropListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> downloading = Collections.synchronizedSet(new java.util.HashSet<String>());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient();
    private File directory;

    private PropLoader() {
    }

    public static PropLoader getInstance() {
        if (instance == null) {
            synchronized (PropLoader.class) {
                if (instance == null) {
                    instance = new PropLoader();
                }
            }
        }
        return instance;
    }

    /** Sets the folder the props go to (files/props of the app); called once at start. */
    public static void load(Context context) {
        File dir = new File(context.getFilesDir(), "props");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        getInstance().directory = dir;
    }

    /** The file name a url is kept under. */
    public String getCacheKey(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public String getLocalPath(String url) {
        if (TextUtils.isEmpty(url) || directory == null) {
            return null;
        }
        return new File(directory, getCacheKey(url)).getAbsolutePath();
    }

    public boolean isCached(String url) {
        String path = getLocalPath(url);
        return path != null && new File(path).exists();
    }

    public boolean isDownloading(String url) {
        return downloading.contains(url);
    }

    /** Starts the download of the url unless it is cached or already under way. */
    public void load(final String url) {
        if (TextUtils.isEmpty(url) || isCached(url) || !downloading.add(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        });
    }

    private void download(String url) {
        PropKeyedEvent event = new PropKeyedEvent(url);
        File target = new File(getLocalPath(url));
        File part = new File(target.getPath() + ".part");
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (body != null) {
                    body.close();
                }
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            int total = (int) body.contentLength();
            int read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    for (PropListener listener : listeners) {
                        listener.onProgress(event, read, total);
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            downloading.remove(url);
            for (PropListener listener : listeners) {
                listener.onComplete(event);
            }
        } catch (Exception e) {
            part.delete();
            downloading.remove(url);
            for (PropListener listener : listeners) {
                listener.onError(event, e);
            }
        }
    }

    public void addListener(PropListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PropListener listener) {
        listeners.remove(listener);
    }

    public void register(PropListener listener) {
        addListener(listener);
    }

    public void unregister(PropListener listener) {
        removeListener(listener);
    }

    public void removePropListener(PropListener listener) {
        removeListener(listener);
    }
}
