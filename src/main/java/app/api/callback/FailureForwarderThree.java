package app.api.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class FailureForwarderThree implements Consumer {
    private final ApiCallback callback;

    @Override
    public final void accept(Object error) {
        // Sends the failure's text form; a null callback or error throws here.
        callback.onFail(error.toString());
    }

    public FailureForwarderThree(ApiCallback apiCallback) {
        callback = apiCallback;
    }
}
