package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarderTwo implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object failure) {
        // Passes the failure on as text; throws if callback or failure is null.
        callback.onFail(failure.toString());
    }

    public FailureForwarderTwo(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
