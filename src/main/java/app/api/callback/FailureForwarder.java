package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarder implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object error) {
        // A null callback or error throws here; the failure is passed on as text.
        callback.onFail(error.toString());
    }

    public FailureForwarder(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
