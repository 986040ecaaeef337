package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarderThree implements OooO0o_2 {
    private final ApiCallback callback;

    @Override
    public final void accept(Object obj) {
        // Sends the failure's text form; a null callback or obj throws here.
        callback.onFail(obj.toString());
    }

    public FailureForwarderThree(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
