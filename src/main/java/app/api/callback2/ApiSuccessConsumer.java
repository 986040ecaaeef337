/*
 * RxJava consumer that ignores the emitted item and reports the string fixed at construction to
 * the callback's onSuccess.
 */
package app.api.callback2;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.ApiCallback;

public final class ApiSuccessConsumer implements Consumer {
    private final ApiCallback callback;
    private final String value;

    @Override
    public final void accept(Object o) {
        // The emitted object is discarded; only the stored value is passed on.
        callback.onSuccess(value);
    }

    public ApiSuccessConsumer(ApiCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }
}
