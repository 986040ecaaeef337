/*
 * API callback that opens the live screen once anchor card info arrives, passing the stored room
 * id, source, position and tab index along with the response.
 */
package app.dialog2;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;

public final class LiveEntryCallback implements ApiCallback {

    public final String roomId;
    public final String source;
    public final int position;
    public final int tabIndex;

    @Override
    public final void onSuccess(Object err) {
        // Despite the parameter name, the value is the successful AnchorCardInfoResponse.
        VCProto.AnchorCardInfoResponse response = (VCProto.AnchorCardInfoResponse) err;
        LiveActivity.open(App.instance, roomId, "story", "message", source,
                position, null, 1, tabIndex, response);
    }

    /**
     * Failures are ignored, so no screen opens and nothing is shown.
     */
    @Override
    public final void onFail(String errMsg) {
    }

    public LiveEntryCallback(String roomId, String source, int position, int tabIndex) {
        this.roomId = roomId;
        this.source = source;
        this.position = position;
        this.tabIndex = tabIndex;
    }
}
