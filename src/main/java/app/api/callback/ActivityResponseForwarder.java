package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ActivityResponseForwarder implements OooO0o_2 {
    private final ApiCallback callback;

    @Override
    public final void accept(Object obj) {
        ApiCallback apiCallback = callback;
        // Casting first means a wrong type throws even with no callback; a null response is
        // forwarded as is.
        VCProto.ActivityResponse activityResponse = (VCProto.ActivityResponse) obj;
        if (apiCallback != null) {
            apiCallback.onSuccess(activityResponse);
        }
    }

    public ActivityResponseForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
