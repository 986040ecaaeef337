package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarderTwo implements Consumer {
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
