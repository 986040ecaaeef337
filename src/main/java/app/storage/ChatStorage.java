/*
 * Lays out per-user chat media directories on external storage and fetches remote files into them.
 * The constructor runs initDirs, which fills the path fields. loadPicture and loadThumbnail both
 * go through fetchFile, which calls downloadFile only when the target file is not already present.
 * loadPicture then hands the saved path to the session manager's cache helper for a pair of paths,
 * while resolveMedia here copies a picture into the send directory and compresses a thumbnail for
 * it. The directory fields must be set before the load methods run, since the target paths are
 * built from them.
 */
package app.storage;

import app.chat.message.ChatSessionManager;
import app.session.UserSession;
import app.storage.util.FileNameHelper;
import app.image3.ImageCompressor;
import app.image3.ImageFormats;
import app.image3.ImageRequest;
import app.util.AppLog;
import app.common.text.StringHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.live.videochat.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 聊天文件存储类
 */
public class ChatStorage {

    /**
     * Paths filled by initDirs; all are null until it runs, and every field except rootDir stays
     * null when there is no user session or entity ID.
     */
    public String rootDir;
    public String userDir;
    public String sendVoiceDir;
    public String receiveVoiceDir;
    public String sendPictureDir;
    public String receivePictureDir;
    public String downloadDir;

    public String sendThumbnailDir;
    public String receiveThumbnailDir;

    public ChatStorage() {
        initDirs();
    }

    public void initDirs() {
        // The body runs when subscribe is called below, on the calling thread, so the constructor
        // returns only after the directory work finishes; observeOn only moves the observer
        // callbacks to the io scheduler, and any exception thrown here reaches onError, which
        // ignores it.
        io.reactivex.Completable.create(emitter -> {
            rootDir = StringHelper.addParam(new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppInfo.appName), File.separator, "messages");
            FileNameHelper.ensureDir(rootDir);
            // Without a current user carrying an entity ID, only the shared messages root is
            // prepared.
            if (UserSession.current() == null || TextUtils.isEmpty(UserSession.current().getEntityID())) {
                return;
            }
            userDir = rootDir + File.separator + UserSession.current().getEntityID();
            // The download directory is built from the app-name base rather than from userDir, so
            // it does not depend on the entity ID.
            downloadDir = StringHelper.addParam(new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppInfo.appName), File.separator, "download");
            // Each media type gets send and receiver leaves beneath userDir, built from a
            // subfolder such as voice or picture plus the leaf name through StringHelper.addParam.
            sendVoiceDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "voice"), File.separator, "send");
            receiveVoiceDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "voice"), File.separator, "receiver");
            sendPictureDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "picture"), File.separator, "send");
            receivePictureDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "picture"), File.separator, "receiver");
            sendThumbnailDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "thumbnail_picture"), File.separator, "send");
            receiveThumbnailDir = StringHelper.addParam(new StringBuilder(userDir + File.separator + "thumbnail_picture"), File.separator, "receiver");
            FileNameHelper.ensureDir(userDir);
            FileNameHelper.ensureDir(downloadDir);
            FileNameHelper.ensureDir(sendVoiceDir);
            FileNameHelper.ensureDir(receiveVoiceDir);
            FileNameHelper.ensureDir(sendPictureDir);
            FileNameHelper.ensureDir(receivePictureDir);
            FileNameHelper.ensureDir(sendThumbnailDir);
            FileNameHelper.ensureDir(receiveThumbnailDir);
        }).observeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Downloads picturePath into sendPictureDir under its base name unless already there, then
     * passes the local path to the cache helper's resolveMedia, whose result is emitted.
     */
    public Observable<String[]> loadPicture(String picturePath) {
        final String localPath = sendPictureDir + File.separator + FileNameHelper.baseName(picturePath);
        return fetchFile(picturePath, localPath).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                String path = (String) o;
                return ChatSessionManager.getInstance().getCacheHelper().resolveMedia(path);
            }
        });
    }

    /**
     * Fetches a thumbnail URL into receiveThumbnailDir under its base name and emits the local
     * path; an existing file there is reused.
     */
    public Observable<String> loadThumbnail(final String thumbnailUrl) {
        return fetchFile(thumbnailUrl, receiveThumbnailDir + File.separator + FileNameHelper.baseName(thumbnailUrl));
    }

    /**
     * Performs blocking network and file IO on the calling thread; on failure the partial file is
     * removed and the original exception is rethrown.
     */
    public void downloadFile(String downUrl, String savePath) throws Exception {
        InputStream is = null;
        FileOutputStream os = null;
        File tempFile = null;
        try {
            tempFile = new File(savePath);
            // An existing file is removed first; when none exists, missing parent directories are
            // created so FileOutputStream can open the path.
            if (tempFile.exists()) {
                tempFile.delete();
            } else {
                if (!tempFile.getParentFile().exists()) {
                    tempFile.getParentFile().mkdirs();
                }
            }
            URL url = new URL(downUrl);
            URLConnection conn = url.openConnection();
            is = conn.getInputStream();
            os = new FileOutputStream(tempFile);
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream, and each chunk is written with its actual length,
            // so a final short read of 1000 bytes writes only those 1000.
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (Exception e) {
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
            throw e;
        } finally {
            // A close error is logged rather than thrown, so it does not replace the exception
            // rethrown from the catch block.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
    }

    /**
     * Copies the image at path into sendPictureDir under its own file name and, for supported
     * formats, compresses a thumbnail into a temp file. Returns {thumbnail path, copied path};
     * when the format is unsupported or compression throws IOException, both entries are the
     * copied path.
     */
    public String[] resolveMedia(String path) {
        File file = new File(path);
        String localPath = sendPictureDir + File.separator + file.getName();
        String thumbnailPath = sendPictureDir + File.separator + file.getName();
        File thumbnailFile = null;
        // thumbnailPath is built exactly like localPath, so this copy is the file localPath names.
        FileNameHelper.copyTo(path, thumbnailPath, null);
        ImageRequest.Builder builder = new ImageRequest.Builder(App.instance);
        builder.sourcePath = path;
        // A maxKb of 0 makes ignoreSize 0 below, so needGenerate is true and every supported image
        // is compressed.
        builder.maxKb = 0;
        builder.targetDir = sendThumbnailDir;
        ImageRequest request = new ImageRequest(builder);
        Context context = builder.context;
        if (ImageFormats.isSupported(request.path)) {
            try {
                int ignoreSize = request.maxKb;
                String sourcePath = request.path;
                boolean needGenerate;
                // 阈值单位为KB，文件超过阈值时才生成缩略图
                if (ignoreSize > 0) {
                    File source = new File(sourcePath);
                    // The shift converts KB to bytes: a maxKb of 100 gives 100 << 10 = 102400
                    // bytes, and a missing source never qualifies.
                    needGenerate = source.exists() && source.length() > ignoreSize << 10;
                } else {
                    needGenerate = true;
                }
                if (needGenerate) {
                    String suffixSource = request.path;
                    // The temp file keeps the source's extension, taken from the last dot: for
                    // /x/photo.png the suffix is .png; an empty path falls back to .jpg.
                    thumbnailFile = new ImageCompressor(request.path,
                            request.createTempFile(context,
                                    TextUtils.isEmpty(suffixSource) ? ".jpg" : suffixSource.substring(suffixSource.lastIndexOf("."), suffixSource.length())))
                            .compress();
                } else {
                    thumbnailFile = new File(request.path);
                }
            } catch (IOException ignored) {
            }
        }
        return new String[]{thumbnailFile != null ? thumbnailFile.getAbsolutePath() : localPath, localPath};
    }

    /**
     * The check and download run only when the returned Observable is subscribed, on the
     * subscriber's thread unless the caller adds a scheduler. It emits localPath whether the file
     * was downloaded now or already existed.
     */
    public final Observable<String> fetchFile(String uri, final String localPath) {
        return Observable.just(uri).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                final String url = (String) o;
                final String path = localPath;
                // A file already at localPath is reused without contacting the URL.
                if (!FileNameHelper.exists(path)) {
                    downloadFile(url, localPath);
                }
                return path;
            }
        });
    }
}
