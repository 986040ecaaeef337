package app.live.call.callback;

import app.util.ValueCallback2;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that forwards each emitted Integer to a ValueCallback2 and does nothing when the
 * callback is null. BitmapLoadCallback pairs it with ZeroResultErrorConsumer.
 */
public final class IntegerResultConsumer implements Consumer<Integer> {

    public final ValueCallback2<Integer> callback;

    public IntegerResultConsumer(ValueCallback2<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Integer result) throws Exception {
        ValueCallback2 callback = this.callback;
        if (callback != null) {
            callback.onValue(result);
        }
    }
}
