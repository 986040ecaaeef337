/*
 * Forwards each emitted value, cast to a live-able response, to an API callback's success handler,
 * and skips the call when no callback was supplied.
 */
package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class LiveAbleSuccessForwarder implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object value) {
        ApiCallback apiCallback = callback;
        // Casting first means a value of the wrong type throws even when the callback is null.
        VCProto.LiveAbleResponse liveAbleResponse = (VCProto.LiveAbleResponse) value;
        if (apiCallback != null) {
            apiCallback.onSuccess(liveAbleResponse);
        }
    }

    public LiveAbleSuccessForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
