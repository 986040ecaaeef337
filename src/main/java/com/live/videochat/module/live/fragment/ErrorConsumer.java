/*
 * Error consumer that ignores every throwable.
 */
package com.live.videochat.module.live.fragment;

import app.callback2.ThrowableConsumer;

public final class ErrorConsumer extends ThrowableConsumer {
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
