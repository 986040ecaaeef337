/*
 * Two RxJava mapping steps share one Function, picked by the mode fixed at construction. REQUEST
 * (0) forwards a RequestParams to ApiProvider.requestWithParams. ICE_BREAK, like any mode other
 * than 0, takes a Boolean flag and returns either a query call paired with ICE_BREAK_MAPPER or an
 * empty source.
 */
package com.live.videochat.module.api;

import java.util.Objects;

import o0OOO0O0.o000oOoO_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.functions.Function;

import o0OOOOOO.o0ooOOo_2;

public final class PeldaRioFunction implements Function {
    public static final PeldaRioFunction ICE_BREAK = new PeldaRioFunction(1);
    public static final PeldaRioFunction REQUEST = new PeldaRioFunction(0);
    public final int mode;

    public PeldaRioFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ApiProvider.requestWithParams((RequestParams) obj);
            default:
                ObservableSource source;
                // Unboxing throws NullPointerException if the flag is null.
                if ((Boolean) obj) {
                    o000oOoO_2 peldaRioCall = ApiProvider.requestQueryPeldaRio();
                    ApiResultMapper mapper = ApiResultMapper.ICE_BREAK_MAPPER;
                    Objects.requireNonNull(peldaRioCall);
                    source = new o0ooOOo_2<>(peldaRioCall, mapper);
                } else {
                    // Completes right away without emitting anything
                    source = Observable.empty();
                }
                return source;
        }
    }
}
