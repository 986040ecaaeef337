/*
 * Applies one of three ApiProvider request methods, chosen by kind, to the held RequestParams and
 * each incoming String: kind 0 uses performRequest, kind 1 submitRequest, and any other kind
 * dispatchRequest. Every value the function maps shares the same params object.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsTransform implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    public final RequestParams params;

    public RequestParamsTransform(RequestParams requestParams, int kind) {
        super();
        this.kind = kind;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ApiProvider.performRequest(params, (String) value);
            case 1:
                return ApiProvider.submitRequest(params, (String) value);
            default:
                return ApiProvider.dispatchRequest(params, (String) value);
        }
    }
}
