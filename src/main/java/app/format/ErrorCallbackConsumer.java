/*
 * Rx consumer that ignores the error it receives and reports the boxed Integer 0 to the stored
 * callback. A null callback makes it do nothing.
 */
package app.format;

import com.live.videochat.utility.DataCallback;

public final class ErrorCallbackConsumer implements io.reactivex.functions.Consumer {

    public final DataCallback callback;

    public ErrorCallbackConsumer(final DataCallback resultCallback) {

        callback = resultCallback;
    }

    @Override
    public final void accept(Object result) throws Exception {
        final DataCallback resultCallback = callback;

        if (resultCallback != null) {
            resultCallback.onResult(0);
        }
    }
}
