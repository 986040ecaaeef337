/*
 * Routes values to an ApiCallback by kind, so one class serves both error and success paths: kind
 * 0 reports a Throwable through ApiHelper.reportError, kind 1 through reportFailure, and any other
 * kind passes the value on as a response.
 */
package com.live.videochat.module.api;

import functions.ResultConsumer;
public final class CallbackMixedConsumer implements ResultConsumer {

    /** Selects the operation that accept performs. */
    public final int kind;

    public final ApiCallback callback;

    public CallbackMixedConsumer(ApiCallback apiCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object r) {
        switch (kind) {
            case 0:
                ApiHelper.reportError(callback, (Throwable) r);
                return;
            case 1:
                ApiHelper.reportFailure(callback, (Throwable) r);
                return;
            default:
                ApiHelper.deliverResponse(callback, r);
                return;
        }
    }
}
