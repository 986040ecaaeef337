/*
 * Last step of an accepted callback request: once the anchor card info arrives, it starts a fake
 * ring for the caller with the stored resource name and price. A failed lookup is only reported.
 */
package app.format;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;

import app.analytics3.EventTracker;

public final class CardInfoCallback implements ApiCallback<VCProto.AnchorCardInfoResponse> {
   public final String jid;
   public final String resourceName;
   public final int coins;

   public CardInfoCallback(String jid, String resourceName, int coins) {
      this.jid = jid;
      this.resourceName = resourceName;
      this.coins = coins;
   }

   @Override
   public void onSuccess(VCProto.AnchorCardInfoResponse anchorCardInfoResponse) {
      // coins is passed on as received and can be -1 when the price lookup failed; the card info
      // response goes along with it.
      LiveActivity.startFakeRing(App.instance, this.jid, "call_back", "call_back", "", -1, this.resourceName, 2, this.coins, anchorCardInfoResponse);
   }

   @Override
   public void onFail(String s) {
      // No reply goes back to the caller on this path, only the analytics report.
      EventTracker.reportCallBackResult(this.jid, false, "request_card_info_fail");
   }
}
