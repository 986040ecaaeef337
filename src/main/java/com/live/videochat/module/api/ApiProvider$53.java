/*
 * Consumes an error by turning its stack trace into text with Android's Log.getStackTraceString.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Consumer;

import android.util.Log;

public final class ApiProvider$53 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        String stack = Log.getStackTraceString(throwable);
    }

}
