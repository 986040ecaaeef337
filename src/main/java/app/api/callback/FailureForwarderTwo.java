package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarderTwo implements OooO0o_2 {
    private final ApiCallback callback;

    @Override
    public final void accept(Object obj) {
        // Passes the failure on as text; throws if callback or obj is null.
        callback.onFail(obj.toString());
    }

    public FailureForwarderTwo(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
