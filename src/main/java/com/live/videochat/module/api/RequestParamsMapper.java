/*
 * Rx mapping function that pairs fixed RequestParams with each emitted String: kind 0 maps it
 * through ApiProvider.createCall, kind 1 through buildCall, and any other kind through makeCall,
 * so the stage outputs whatever that factory returns.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsMapper implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    public final RequestParams params;

    public RequestParamsMapper(RequestParams requestParams, int kind) {
        super();
        this.kind = kind;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object payload) {
        switch (kind) {
            case 0:
                return ApiProvider.createCall(params, (String) payload);
            case 1:
                return ApiProvider.buildCall(params, (String) payload);
            default:
                return ApiProvider.makeCall(params, (String) payload);
        }
    }
}
