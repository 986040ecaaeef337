package app.live.call.callback;

import app.util.ValueCallback2;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Maps any error to 0 for the callback, so a real 0 cannot be told apart from a failure.
 */
public final class ZeroResultErrorConsumer implements OooO0o_2<Throwable> {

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
