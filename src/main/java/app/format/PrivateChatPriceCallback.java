/*
 * Middle step of a callback request: carries the caller's jid and resource name through the anchor
 * account lookup, then hands the result to CallbackStanzaHandler.handleCallbackRequest.
 */
package app.format;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PrivateChatPriceCallback implements ApiCallback<VCProto.AnchorAccount> {
   public final CallbackStanzaHandler handler;
   public final String jid;
   public final String resourceName;

   public PrivateChatPriceCallback(CallbackStanzaHandler handler, String jid, String resourceName) {
      this.handler = handler;
      this.jid = jid;
      this.resourceName = resourceName;
   }

   @Override
   public void onSuccess(VCProto.AnchorAccount anchorAccount) {
      // The anchor's private chat price becomes the gem amount checked by
      // GiftHelper.hasEnoughGems.
      CallbackStanzaHandler.handleCallbackRequest(this.handler, this.jid, this.resourceName, anchorAccount.privateChatPrice);
   }

   @Override
   public void onFail(String message) {
      // -1 marks an unknown price
      CallbackStanzaHandler.handleCallbackRequest(this.handler, this.jid, this.resourceName, -1);
   }
}
