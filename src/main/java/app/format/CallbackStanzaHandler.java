/*
 * Handles incoming callback IQ stanzas. accept lets through only CallbackIQ stanzas, and only
 * while the session's main info enables callbacks. processStanza replies "busy" unless the call
 * state is NORMAL and the XMPP call manager is idle. When both hold, it looks up the sender's
 * anchor account, and PrivateChatPriceCallback passes the private chat price to
 * handleCallbackRequest. That method either replies "coins_insufficient" or fetches card info so
 * CardInfoCallback can start the ring. Each rejection is sent back to the caller and also reported
 * to EventTracker with the same reason.
 */
package app.format;

import app.live.call.callback.CallState;
import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.SessionManager;
import app.analytics3.EventTracker;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public final class CallbackStanzaHandler implements StanzaListener, StanzaFilter {
   /**
    * The handler argument is not read here. gems is the anchor's price, or -1 when the account
    * lookup failed, and GiftHelper decides whether the user can afford it.
    */
   public static void handleCallbackRequest(CallbackStanzaHandler handler, String userId, String resourceName, int gems) {
      if (!GiftHelper.hasEnoughGems(gems)) {
         ApiHelper.sendCallbackReply(userId, resourceName, false, "coins_insufficient");
         EventTracker.reportCallBackResult(userId, false, "coins_insufficient");
      } else {
         ApiProvider.requestCardInfo(null, userId, "callback", new CardInfoCallback(userId, resourceName, gems));
      }

   }

   @Override
   public boolean accept(Stanza stanza) {
      boolean accepted = false;
      if (stanza instanceof CallbackIQ) {
         VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
         // Until main info has loaded, every callback stanza is refused.
         if (mainInfo != null) {
            accepted = mainInfo.enableCallback;
         }
      }

      return accepted;
   }

   @Override
   public void processStanza(Stanza stanza) {
      // The cast holds because accept returns true only for CallbackIQ instances.
      CallbackIQ callbackIQ = (CallbackIQ)stanza;
      String jid = callbackIQ.getJid();
      String resourceName = callbackIQ.getResourceName();
      if (CallState.get() == CallState.NORMAL && XMPPCallManager.shared().isIdle()) {
         GiftHelper.requestAnchorAccount(jid, null, new PrivateChatPriceCallback(this, jid, resourceName));
      } else {
         ApiHelper.sendCallbackReply(jid, resourceName, false, "busy");
         EventTracker.reportCallBackResult(jid, false, "busy");
      }

   }
}
