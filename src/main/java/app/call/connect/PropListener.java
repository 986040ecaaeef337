/*
 * Receives a prop id from a URL callback and looks up the matching prop. It logs a suspend-click
 * event with the fragment's target jid and, when the prop exists, hands it to
 * StarConnectFragment.applyProp.
 */
package app.call.connect;

import app.analytics.events.AnalyticsLogger;
import app.live.call.callback.AppUtils;
import app.home.webview.callback.UrlListener;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PropListener implements UrlListener {
    public final StarConnectFragment fragment;

    public PropListener(StarConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlReceived(String id) {
        VCProto.VPBProp prop = AppUtils.findPropById(id);
        // The click is logged before the null check, so an unknown id is still recorded, with a
        // null prop.
        AnalyticsLogger.logSuspendClick("video", prop, fragment.targetJid);
        if (prop != null) {
            fragment.applyProp(prop);
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
