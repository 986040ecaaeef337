package co.weldania.xmpp;

import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import app.chat.api.FileUploadApi;

import chat.model.MessageDraft;
import chat.model.UploadedFile;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import reactive.ApiCall;
import upload.listener.UploadProgressListener;

/**
 * Uploads a file through the server's HTTP upload service (XEP-0363) over the signed-in
 * connection and gives the URL it can be fetched from. As the chat's FileUploadApi it answers a
 * MessageDraft whose body is that URL.
 */
public class XMPPUploadHandler implements FileUploadApi {

    public Single<URL> uploadFile(final File file) {
        return uploadFile(file, (UploadProgressListener) null, true);
    }

    private Single<URL> uploadFile(final File file, final UploadProgressListener listener, boolean unused) {
        return Single.fromCallable(new Callable<URL>() {
            @Override
            public URL call() throws Exception {
                if (XMPPManager.shared().getConnection() == null) {
                    throw new IllegalStateException("not connected");
                }
                HttpFileUploadManager manager = HttpFileUploadManager.getInstanceFor(XMPPManager.shared().getConnection());
                if (listener == null) {
                    return manager.uploadFile(file);
                }
                return manager.uploadFile(file, new org.jivesoftware.smackx.httpfileupload.UploadProgressListener() {
                    @Override
                    public void onUploadProgress(long uploadedBytes, long totalBytes) {
                        listener.onUploadProgress(uploadedBytes, totalBytes);
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public ApiCall<MessageDraft> uploadFile(File file, UploadProgressListener uploadProgressListener) {
        return uploadFile2(file, uploadProgressListener, null);
    }

    /** The bytes go up as a file of that name (the mime type follows from the name's ending). */
    @Override
    public ApiCall<UploadedFile> uploadFile(final byte[] data, final String fileName, String mimeType) {
        return ApiCall.wrap(Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File dir = new File(System.getProperty("java.io.tmpdir"), "upload-" + System.nanoTime());
                dir.mkdirs();
                File file = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                return file;
            }
        }).flatMap(file -> uploadFile(file).toObservable().map(url -> {
            file.delete();
            file.getParentFile().delete();
            UploadedFile uploaded = new UploadedFile();
            uploaded.url = url.toString();
            return uploaded;
        })).subscribeOn(Schedulers.io()));
    }

    /** extra is not used by the upload service. */
    @Override
    public ApiCall<MessageDraft> uploadFile2(File file, UploadProgressListener uploadProgressListener, String extra) {
        return ApiCall.wrap(uploadFile(file, uploadProgressListener, true).toObservable()
                .map(url -> new MessageDraft(null, url.toString())));
    }
}
