package app.api.callback;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarder implements OooO0o_2 {
    private final ApiCallback callback;

    @Override
    public final void accept(Object obj) {
        // A null callback or obj throws here; the failure is passed on as text.
        callback.onFail(obj.toString());
    }

    public FailureForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
