/*
 * Maps each emitted String, together with the held RequestParams, to an ApiProvider result: kind 0
 * uses makeRequest, kind 1 sendRequest, and any other kind executeRequest. Every branch casts to
 * String, so a value of another type throws ClassCastException.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsResolver implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    public final RequestParams params;

    public RequestParamsResolver(RequestParams requestParams, int kind) {
        super();
        this.kind = kind;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ApiProvider.makeRequest(params, (String) value);
            case 1:
                return ApiProvider.sendRequest(params, (String) value);
            default:
                return ApiProvider.executeRequest(params, (String) value);
        }
    }
}
