/*
 * Exposes page commands to JavaScript and forwards each one to a PageEventListener. logEvent first
 * turns a compact property string into analytics parameters and sends the event. perform() drops
 * the listener, after which every call becomes a no-op.
 */
package app.activity.page2;

import app.analytics3.EventTracker;
import app.webview.client.Action;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

public class JsBridge implements Action {

    /**
     * Volatile because JavaScript calls and perform() may run on different threads.
     */
    public volatile PageEventListener listener;

    public JsBridge(PageEventListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void jumpMain() {
        // Each method copies the listener into a local first, so a perform() between the null
        // check and the call cannot cause a null dereference.
        PageEventListener l = listener;
        if (l != null) {
            l.onJumpMain();
        }
    }

    @JavascriptInterface
    public void closePager() {
        PageEventListener l = listener;
        if (l != null) {
            l.onClose();
        }
    }

    @JavascriptInterface
    public void jumpPersonDetail(String userId) {
        PageEventListener l = listener;
        if (l != null) {
            l.onJumpPersonDetail(userId);
        }
    }

    @JavascriptInterface
    public void jumpMessage(String userId) {
        PageEventListener l = listener;
        if (l != null) {
            l.onJumpMessage(userId);
        }
    }

    @JavascriptInterface
    public void jumpOnlineUser() {
        PageEventListener l = listener;
        if (l != null) {
            l.onJumpOnlineUser();
        }
    }

    @JavascriptInterface
    public void loadError() {
        PageEventListener l = listener;
        if (l != null) {
            l.onLoadError();
        }
    }

    @JavascriptInterface
    public void enterEventDetails(String currentActivityID) {
        PageEventListener l = listener;
        if (l != null) {
            l.onEventDetails(currentActivityID);
        }
    }

    /**
     * Splits on ";" then ":", keeping only exact pairs. "a:1;b:2" gives {a=1, b=2}; "c" or "d:1:2"
     * is dropped, and a repeated key keeps its last value. Any parse exception just leaves the
     * pairs collected so far.
     */
    @JavascriptInterface
    public void logEvent(String eventKey, String propsStr) {

        // props arrive as "key:value;key:value"
        Map<String, String> props = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(propsStr)) {
                String[] keys = propsStr.split(";");
                if (keys.length > 0) {
                    for (String k : keys) {
                        String[] pv = k.split(":");
                        if (pv.length == 2) {
                            props.put(pv[0], pv[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        Map<String, String> params = EventTracker.createEventParams();
        // Page properties are added after the base parameters, so they override any base value
        // with the same key.
        params.putAll(props);
        EventTracker.sendEvent(eventKey, params);
        PageEventListener l = listener;
        if (l != null) {
            l.onLogEvent();
        }
    }

    /**
     * Detaching here stops later bridge calls from reaching a page that is gone.
     */
    @Override
    public void perform() {
        listener = null;
    }
}
