/*
 * Rx consumer that forwards the received value, cast to List, to the stored callback via
 * MaterialDataHelper.notifyCallback. A non-List value throws ClassCastException.
 */
package app.format;

import com.live.videochat.utility.DataCallback;

import java.util.List;

public final class ListFallbackConsumer implements io.reactivex.functions.Consumer {

    public final DataCallback callback;

    public ListFallbackConsumer(final DataCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void accept(Object result) throws Exception {
        MaterialDataHelper.notifyCallback(callback, (List) result);
    }
}
