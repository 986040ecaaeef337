/*
 * Final step of the callback flow. On success it starts LiveActivity's fake ring for the caller,
 * passing the card info response and the stored price. On failure it only logs a failed callback
 * result.
 */
package app.live.call.callback;

import app.analytics3.EventTracker;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;

public class CardInfoCallback implements ApiCallback {

    public final String jid;
    public final String resourceName;
    public final int price;

    /**
     * The handler argument is not kept. Only the caller's jid, resource name and price are stored
     * for the ring screen.
     */
    public CardInfoCallback(CallbackStanzaHandler callbackHandler, String jid, String resourceName, int price) {
        this.jid = jid;
        this.resourceName = resourceName;
        this.price = price;
    }

    @Override public void onFail(String reason) {
        EventTracker.logCallBackResult(jid, false, "request_card_info_fail");
    }

    @Override public void onSuccess(Object object) {
        VCProto.AnchorCardInfoResponse response = (VCProto.AnchorCardInfoResponse) object;
        LiveActivity.startFakeRing(App.instance, jid, "call_back", "call_back", "",
                -1, resourceName, 2, price, response);
    }
}
