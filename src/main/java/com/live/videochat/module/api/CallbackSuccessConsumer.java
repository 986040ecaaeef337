/*
 * Success-side consumer for an ApiCallback: kind 0 hands the untyped result to
 * ApiHelper.deliverResult, and any other kind casts it to HotAnchorList and calls onSuccess
 * directly.
 */
package com.live.videochat.module.api;

import app.viewmodel.HotAnchorList;

import functions.ResultConsumer;
public final class CallbackSuccessConsumer implements ResultConsumer {

    /** Selects the operation that accept performs. */
    public final int kind;

    public final ApiCallback callback;

    public CallbackSuccessConsumer(ApiCallback apiCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object r) {
        switch (kind) {
            case 0:
                ApiHelper.deliverResult(callback, r);
                return;
            default:
                // Every kind other than 0 lands here, so a value that is not a HotAnchorList
                // throws ClassCastException.
                callback.onSuccess((HotAnchorList) r);
                return;
        }
    }
}
