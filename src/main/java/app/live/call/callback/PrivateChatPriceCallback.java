/*
 * Middle step of the callback flow. It receives the caller's account lookup and passes the private
 * chat price, with the stored jid and resource name, on to CallbackStanzaHandler.handleCallback.
 */
package app.live.call.callback;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class PrivateChatPriceCallback implements ApiCallback {

    public final CallbackStanzaHandler handler;
    public final String jid;
    public final String resourceName;

    public PrivateChatPriceCallback(CallbackStanzaHandler callbackHandler, String jid, String resourceName) {
        this.handler = callbackHandler;
        this.jid = jid;
        this.resourceName = resourceName;
    }

    @Override public void onFail(String reason) {
        // A failed lookup still goes on to the coin check, with -1 as the price.
        CallbackStanzaHandler.handleCallback(this.handler, this.jid, this.resourceName, -1);
    }

    @Override public void onSuccess(Object object) {
        VCProto.AnchorAccount account = (VCProto.AnchorAccount) object;
        CallbackStanzaHandler.handleCallback(this.handler, this.jid, this.resourceName, account.privateChatPrice);
    }
}
