/*
 * RxJava Action whose run does nothing, for callers that need one.
 */
package com.live.videochat.module.live.fragment;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override
    public final void run() throws Exception {

    }
}
