/*
 * Rx mapping function that builds a request from the held RequestParams. Kind 0 calls
 * ApiProvider.createRequest and any other kind except 1 calls buildRequest, both with the value
 * cast to String. Kind 1 calls createRequestFrom with the value uncast.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsLoader implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    public final RequestParams params;

    public RequestParamsLoader(RequestParams requestParams, int kind) {
        super();
        this.kind = kind;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object r) {
        switch (kind) {
            case 0:
                return ApiProvider.createRequest(params, (String) r);
            case 1:
                return ApiProvider.createRequestFrom(params, (Object) r);
            default:
                return ApiProvider.buildRequest(params, (String) r);
        }
    }
}
