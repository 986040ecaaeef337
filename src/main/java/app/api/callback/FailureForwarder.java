package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarder implements Consumer {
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
