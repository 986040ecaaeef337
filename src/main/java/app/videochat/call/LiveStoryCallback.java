/*
 * ApiCallback that waits for the anchor card info and then starts a simulated incoming ring in
 * LiveActivity. The ring uses the stored room, anchor name and source values, labelled as story
 * and message. A failed request does nothing.
 */
package app.videochat.call;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;

public class LiveStoryCallback implements ApiCallback {

    public final String roomId;
    public final String anchorName;
    public final int sourceType;
    public final int sourceId;

    public LiveStoryCallback(CallMessageHandler handler, String roomId, String anchorName, int sourceType, int sourceId) {
        this.roomId = roomId;
        this.anchorName = anchorName;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be an AnchorCardInfoResponse, or the cast throws. The response is passed
        // on with the ring so LiveActivity can show the card.
        VCProto.AnchorCardInfoResponse carInfoResponse = (VCProto.AnchorCardInfoResponse) data;

        LiveActivity.startFakeRing(App.instance, roomId, "story", "message", anchorName, sourceType, null, 1, sourceId, carInfoResponse);
    }

    @Override
    public void onFail(String errMsg) {
    }
}
