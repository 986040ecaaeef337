/*
 * Manages a local media tree under app storage and fills it from the network. The constructor
 * calls setup, which computes the directory paths and creates the directories. fetch and
 * loadCached name files by the md5 of their source, and cachedFetch downloads only when that file
 * is missing. loadCached hands the local file to the room manager's resolvePath. By contrast, this
 * class's own resolvePath copies a local file into the cache directory and, for known image
 * formats, produces a compressed version when needed.
 */
package app.media.cache;

import android.content.Context;
import android.text.TextUtils;

import com.live.videochat.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import app.chat.message2.ChatComponents;
import app.file.FileUtils;
import app.image3.ImageCompressor;
import app.image3.ImageFormats;
import app.image3.ImageRequest;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.schedulers.Schedulers;

public final class MediaCache {

    /**
     * All these paths are filled in by setup; before it runs they are null.
     */
    public String rootDir;
    public String imageDir;
    public String cacheDir;
    public String audioDir;
    public String videoDir;
    public String downloadDir;
    public String thumbDir;
    public String docDir;
    public String tempDir;

    public MediaCache() {
        setup();
    }

    public final void setup() {

        // NoopObserver discards both completion and errors, so a failed setup is not reported to
        // the caller. The action runs on the calling thread, so the paths are set when setup returns.
        // The directories live under external app storage, or internal files storage when there
        // is none, e.g. <root>/<appName>/media/doc.
        Completable.fromAction(() -> {
            File external = App.context.getExternalFilesDir(null);
            rootDir = (external == null ? App.context.getFilesDir() : external).getAbsolutePath()
                    + File.separator + AppInfo.appName + File.separator + "media";
            imageDir = rootDir + File.separator + "image";
            cacheDir = rootDir + File.separator + "cache";
            audioDir = rootDir + File.separator + "audio";
            videoDir = rootDir + File.separator + "video";
            downloadDir = rootDir + File.separator + "download";
            thumbDir = rootDir + File.separator + "thumb";
            docDir = rootDir + File.separator + "doc";
            tempDir = rootDir + File.separator + "temp";
            // mkdirs results are ignored; a directory that already exists is left as is.
            for (String dir : new String[]{imageDir, cacheDir, audioDir, videoDir, downloadDir, thumbDir, docDir, tempDir}) {
                new File(dir).mkdirs();
            }
        })
                .observeOn(Schedulers.io())
                .subscribe(new NoopObserver());
    }

    public final Observable<String> fetch(final String url) {
        // The file name is the md5 of the url, so the same url always maps to the same file, e.g.
        // calling fetch twice for one url downloads only once.
        String path = docDir + File.separator + FileUtils.md5String(url);
        return cachedFetch(url, path);
    }

    public final Observable<String[]> loadCached(final String path) {
        // The file is kept in cacheDir under the md5 of path; once it exists, the emitted item is
        // whatever ReadCacheFunction returns for that local path.
        String cachePath = cacheDir + File.separator + FileUtils.md5String(path);

        return new ObservableMap<>(cachedFetch(path, cachePath),
                new ReadCacheFunction());
    }

    // Downloads the url into target only when target does not exist yet
    public final Observable<String> cachedFetch(final String url, final String target) {
        // The existence check and download run at subscription time on the subscriber's thread,
        // since no scheduler is set here; the emitted item is always target, and a download
        // failure becomes onError.
        return Observable.just(url)
                .map(new Function() {
                    @Override
                    public final Object apply(Object value) throws Exception {
                        String next = (String) value;
                        if (!FileUtils.exists(target)) {
                            download(url, target);
                        }

                        return target;
                    }
                });
    }

    public final void download(String url, String target) throws Exception {
        InputStream inputStream = null;
        OutputStreamHolder:
        {
        }
        FileOutputStream outputStream = null;
        File file = null;
        try {
            file = new File(target);
            // An existing target is deleted first; otherwise only the missing parent directories
            // are created.
            if (file.exists()) {
                file.delete();
            } else if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // Data is copied in 4096-byte chunks until read reports the end of the stream.
            inputStream = new URL(url).openConnection().getInputStream();
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            // A partially written file is removed before the error is passed on
            if (file != null && file.exists()) {
                file.delete();
            }
            throw e;
        } finally {
            // Close errors go to RxJavaPlugins.onError instead of being thrown, so they never
            // replace the result or the download error.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception closeError) {
                RxJavaPlugins.onError(closeError);
            }
        }
    }

    /**
     * Copies sourcePath into cacheDir under its own file name and makes an image version in
     * thumbDir. It returns two paths, e.g. /x/pic.png gives [processed path or <cacheDir>/pic.png,
     * <cacheDir>/pic.png].
     */
    public final String[] resolvePath(String sourcePath) {
        File file = new File(sourcePath);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(cacheDir);
        pathBuilder.append(File.separator);
        pathBuilder.append(file.getName());
        String cachedPath = pathBuilder.toString();
        StringBuilder copyPathBuilder = new StringBuilder();
        copyPathBuilder.append(cacheDir);
        copyPathBuilder.append(File.separator);
        copyPathBuilder.append(file.getName());
        FileUtils.copyFile(sourcePath, copyPathBuilder.toString(), null);
        // The request is built with maxKb 0 and thumbDir as target; its path and maxKb are read
        // back from the built ImageRequest.
        ImageRequest.Builder builder = new ImageRequest.Builder(App.instance);
        builder.sourcePath = sourcePath;
        builder.maxKb = 0;
        builder.targetDir = thumbDir;
        ImageRequest imageRequest = new ImageRequest(builder);
        Context context = builder.context;
        String requestPath = imageRequest.path;
        ArrayList extensions = ImageFormats.formats;
        // Supported means the text after the last dot of the request path, lowercased, is in
        // ImageFormats.formats, e.g. "a.JPG" gives "jpg"; an empty path is never supported.
        boolean supported = TextUtils.isEmpty(requestPath) ? false : ImageFormats.formats.contains(requestPath.substring(requestPath.lastIndexOf(".") + 1, requestPath.length()).toLowerCase());
        File resultFile = null;
        if (supported) {
            try {
                // Compress when no size limit is set or the file is larger than the limit
                boolean needsCompress;
                if (imageRequest.maxKb > 0) {
                    File imageFile = new File(imageRequest.path);
                    // maxKb << 10 converts kilobytes to bytes, e.g. 300 gives 307200; a missing
                    // file is not compressed.
                    needsCompress = imageFile.exists() && imageFile.length() > ((long) (imageRequest.maxKb << 10));
                } else {
                    needsCompress = true;
                }
                if (needsCompress) {
                    String imagePath = imageRequest.path;
                    String suffix;
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The suffix keeps the dot, e.g. ".png", and is used to name the temp file
                        // the compressor writes to.
                        suffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                    } else {
                        suffix = ".jpg";
                    }
                    File tempFile = imageRequest.createTempFile(context, suffix);
                    resultFile = new ImageCompressor(imagePath, tempFile).compress();
                } else {
                    resultFile = new File(imageRequest.path);
                }
            } catch (IOException e) {
            }
        }
        // If the format is unsupported or an IOException occurred, resultFile stays null and both
        // entries are the cached copy.
        return new String[]{resultFile != null ? resultFile.getAbsolutePath() : cachedPath, cachedPath};
    }

    /**
     * Ignores every signal, including the disposable, so the result of setup is dropped.
     */
    public static final class NoopObserver implements CompletableObserver {
        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(Throwable error) {
        }

        @Override
        public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        }
    }

    /**
     * Maps a downloaded path to the room manager's resolvePath result, which becomes the String[]
     * item emitted by loadCached.
     */
    public static final class ReadCacheFunction implements Function {
        @Override
        public final Object apply(Object path) throws Exception {
            return ChatComponents.getInstance().getRoomManager().resolvePath((String) path);
        }
    }
}
