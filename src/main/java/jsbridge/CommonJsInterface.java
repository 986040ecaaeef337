package jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import webbridge.WebInterface;

/**
 * The calls every payment page may make from JavaScript (close, back). They arrive on a binder
 * thread and are handed to the host on the main thread.
 */
public class CommonJsInterface implements WebInterface {

    public final CommonJsHost host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CommonJsInterface(CommonJsHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void close() {
        mainHandler.post(host::onCloseRequested);
    }

    @JavascriptInterface
    public void back() {
        mainHandler.post(host::onBackAction);
    }
}
