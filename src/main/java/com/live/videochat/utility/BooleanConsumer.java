/*
 * Receives the Boolean result of an asynchronous task and casts it, taking no further action.
 */
package com.live.videochat.utility;

import functions.ResultConsumer;
public final class BooleanConsumer implements ResultConsumer {
    public BooleanConsumer() {
    }

    public final void accept(Object value) throws Exception {
        Boolean result = (Boolean)value;
    }
}
