/*
 * Handles incoming callback IQ stanzas from the XMPP connection. The filter admits only CallbackIQ
 * packets, and only while callbacks are enabled for the session. The listener replies "busy"
 * unless the app is in the NORMAL connection state and the call manager is idle. Otherwise it
 * looks up the caller's account. PrivateChatPriceCallback passes the private chat price from that
 * lookup into handleCallback. handleCallback then either replies "coins_insufficient" or fetches
 * card info so that CardInfoCallback can start the ring screen.
 */
package app.live.call.callback;

import app.account.SessionManager;
import app.analytics3.EventTracker;

import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class CallbackStanzaHandler implements StanzaListener, StanzaFilter {

    public static void handleCallback(CallbackStanzaHandler handler, String jid, String resourceName, int price) {
        // The price is -1 when the account lookup failed. On this path the reply and the tracked
        // result carry the same reason string.
        if (!AppUtils.isServerVersionAtLeast(price)) {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "coins_insufficient");
            EventTracker.logCallBackResult(jid, false, "coins_insufficient");
            return;
        }
        ApiProvider.requestCardInfo(null, jid, "callback", new CardInfoCallback(handler, jid, resourceName, price));
    }

    @Override
    public boolean accept(Stanza packet) {
        return (packet instanceof CallbackIQ) && SessionManager.getInstance().isCallbackEnabled();
    }

    @Override
    public void processStanza(Stanza packet) {
        CallbackIQ callbackIQ = (CallbackIQ) packet;
        String jid = callbackIQ.getJid();
        String resourceName = callbackIQ.getResourceName();
        if (App.instance.connectionState.getValue() != CallState.NORMAL
                || !XMPPCallManager.shared().isIdle()) {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "busy");
            EventTracker.logCallBackResult(jid, false, "busy");
        } else {
            AppUtils.requestAnchorAccount(jid, null, new PrivateChatPriceCallback(this, jid, resourceName));
        }
    }
}
