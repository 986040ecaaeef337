package app.api.callback2;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.ApiCallback;

/**
 * Ignores the emitted item; the callback always receives the value fixed at construction.
 */
public final class ApiSuccessConsumer implements OooO0o_2 {
    private final ApiCallback callback;
    private final String value;

    @Override
    public final void accept(Object o) {
        callback.onSuccess(value);
    }

    public ApiSuccessConsumer(ApiCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }
}
