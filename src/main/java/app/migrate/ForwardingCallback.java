/*
 * Adapts a logout result for disablePushAndLogout. It hands every outcome to the wrapped callback
 * as success with a null result.
 */
package app.migrate;

import com.live.videochat.module.api.ApiCallback;

public final class ForwardingCallback implements ApiCallback<Void> {
    public final ApiCallback<Void> callback;

    public ForwardingCallback(ApiCallback<Void> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onSuccess(Void result) {
        this.callback.onSuccess(null);
    }

    // A failed logout is still reported as success
    @Override
    public final void onFail(String message) {
        this.callback.onSuccess(null);
    }
}
