/*
 * Hands each value emitted by an RxJava stream, cast to an activity response, to an API callback's
 * success handler; with no callback, the value is dropped.
 */
package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ActivityResponseForwarder implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object result) {
        ApiCallback apiCallback = callback;
        // The cast precedes the null check, so a value of the wrong type throws even without a
        // callback.
        VCProto.ActivityResponse activityResponse = (VCProto.ActivityResponse) result;
        if (apiCallback != null) {
            apiCallback.onSuccess(activityResponse);
        }
    }

    public ActivityResponseForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
