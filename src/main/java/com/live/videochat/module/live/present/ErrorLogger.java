/*
 * Prints the stack trace of whatever it receives, assuming it is a Throwable.
 */
package com.live.videochat.module.live.present;

import functions.ResultConsumer;

public final class ErrorLogger implements ResultConsumer {
    @Override
    public final void accept(Object t) throws Exception {
        ((Throwable) t).printStackTrace();
    }
}
