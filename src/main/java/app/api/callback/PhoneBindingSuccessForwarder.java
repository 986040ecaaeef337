/*
 * Delivers each value emitted by an RxJava stream, cast to a phone binding response, to an API
 * callback's success handler; a null callback makes it a no-op.
 */
package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PhoneBindingSuccessForwarder implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object value) {
        ApiCallback apiCallback = callback;
        // The cast runs before the null check, so a mismatched type fails regardless of the
        // callback.
        VCProto.PhoneBindingResponse phoneBindingResponse = (VCProto.PhoneBindingResponse) value;
        if (apiCallback != null) {
            apiCallback.onSuccess(phoneBindingResponse);
        }
    }

    public PhoneBindingSuccessForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
