package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * Success forwarder of ApiHelper.requestLiveRoom: hands the live-able response to the callback,
 * when there is one.
 */
public final class LiveAbleSuccessForwarderTwo implements Consumer {
    private final ApiCallback callback;

    public LiveAbleSuccessForwarderTwo(ApiCallback apiCallback) {
        callback = apiCallback;
    }

    @Override
    public final void accept(Object value) {
        VCProto.LiveAbleResponse liveAbleResponse = (VCProto.LiveAbleResponse) value;
        if (callback != null) {
            callback.onSuccess(liveAbleResponse);
        }
    }
}
