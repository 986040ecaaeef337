/*
 * An RxJava completion action whose run method does nothing at all.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Action;

public final class ApiProvider$51 implements Action {
    @Override
    public void run() throws Exception {

    }

}
