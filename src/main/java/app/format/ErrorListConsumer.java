/*
 * Ignores the received value and reports a fresh empty ArrayList through
 * MaterialDataHelper.notifyCallback, so a null callback is skipped.
 */
package app.format;

import com.live.videochat.utility.DataCallback;

import java.util.ArrayList;

public final class ErrorListConsumer implements io.reactivex.functions.Consumer {

    public final DataCallback callback;

    public ErrorListConsumer(final DataCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void accept(Object result) throws Exception {
        MaterialDataHelper.notifyCallback(callback, new ArrayList());
    }
}
