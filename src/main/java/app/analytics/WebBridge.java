/*
 * Exposes methods that page JavaScript calls through a WebView, which runs them off the UI thread.
 * Navigation and error calls are passed on to the WebPagerCallback, while logEvent parses its
 * parameter string and sends the analytics event itself before notifying the callback. invoke
 * clears the callback; after that every forwarding call does nothing, but logEvent still sends its
 * event.
 */
package app.analytics;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

import app.webview.JsCallback;

import app.analytics3.EventTracker;

public final class WebBridge implements JsCallback {
    /**
     * Set to null by invoke; each method copies it to a local before the null check so one call
     * works with a single value.
     */
    public WebPagerCallback callback;

    public WebBridge(WebPagerCallback webPagerCallback) {
        this.callback = webPagerCallback;
    }

    @JavascriptInterface
    public void closePager() {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.closePager();
        }
    }

    @JavascriptInterface
    public void enterEventDetails(String value) {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.enterEventDetails(value);
        }
    }

    @JavascriptInterface
    public void jumpMain() {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.jumpMain();
        }
    }

    @JavascriptInterface
    public void jumpMessage(String value) {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.jumpMessage(value);
        }
    }

    @JavascriptInterface
    public void jumpOnlineUser() {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.jumpOnlineUser();
        }
    }

    @JavascriptInterface
    public void jumpPersonDetail(String value) {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.jumpPersonDetail(value);
        }
    }

    @JavascriptInterface
    public void loadError() {
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.onLoadError();
        }
    }

    // Params arrive as "key:value" pairs separated by ';'.
    @JavascriptInterface
    public void logEvent(String eventName, String params) {
        // Null or empty params leave this map empty, and the event is still sent with only the
        // base parameters.
        HashMap hashMap = new HashMap();
        try {
            if (!TextUtils.isEmpty(params)) {
                String[] pairs = params.split(";");
                if (pairs.length > 0) {
                    for (String pair : pairs) {
                        String[] keyValue = pair.split(":");
                        if (keyValue.length == 2) {
                            hashMap.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Runs even if parsing threw, so any pairs stored before the failure are still sent.
        Map<String, String> newEventParams = EventTracker.newEventParams();
        newEventParams.putAll(hashMap);
        EventTracker.sendEvent(eventName, newEventParams);
        WebPagerCallback webPagerCallback = this.callback;
        if (webPagerCallback != null) {
            webPagerCallback.onEventLogged();
        }
    }

    @Override // app.webview.JsCallback
    public final void invoke() {
        this.callback = null;
    }
}
