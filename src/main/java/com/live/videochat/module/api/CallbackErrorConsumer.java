/*
 * Wraps an ApiCallback as a consumer of Throwables: kind 0 sends the error to
 * ApiHelper.handleError, and every other kind sends it to ApiHelper.handleFailure.
 */
package com.live.videochat.module.api;

import functions.ResultConsumer;
public final class CallbackErrorConsumer implements ResultConsumer {

    /** Selects the operation that accept performs. */
    public final int kind;

    public final ApiCallback callback;

    public CallbackErrorConsumer(ApiCallback apiCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object r) {
        switch (kind) {
            case 0:
                // Both branches cast the value to Throwable, so this consumer fits only error
                // paths.
                ApiHelper.handleError(callback, (Throwable) r);
                return;
            default:
                ApiHelper.handleFailure(callback, (Throwable) r);
                return;
        }
    }
}
