package app.live.call.callback;

import app.util.ValueCallback2;

import io.reactivex.functions.Consumer;

/**
 * Rx error consumer that reports 0 in place of any failure, giving BitmapLoadCallback's receiver
 * the same value as for a null bitmap. A null callback is skipped.
 */
public final class ZeroResultErrorConsumer implements Consumer<Throwable> {

    public final ValueCallback2<Integer> callback;

    public ZeroResultErrorConsumer(ValueCallback2<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ValueCallback2 callback = this.callback;
        if (callback != null) {
            callback.onValue(0);
        }
    }
}
