package co.weldania.xmpp;

import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads a file through the server's HTTP upload service (XEP-0363) over the signed-in
 * connection and gives the URL it can be fetched from.
 */
public class XMPPUploadHandler {

    public Single<URL> uploadFile(final File file) {
        return Single.fromCallable(new Callable<URL>() {
            @Override
            public URL call() throws Exception {
                if (XMPPManager.shared().getConnection() == null) {
                    throw new IllegalStateException("not connected");
                }
                return HttpFileUploadManager.getInstanceFor(XMPPManager.shared().getConnection()).uploadFile(file);
            }
        }).subscribeOn(Schedulers.io());
    }
}
