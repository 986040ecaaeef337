package app.live.call.callback;

import app.util.ValueCallback2;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Reports any error as a null value, so callers must treat null as failure.
 */
public final class NullResultErrorConsumer implements OooO0o_2<Throwable> {

    public final ValueCallback2<Object> callback;

    public NullResultErrorConsumer(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ValueCallback2 callback = this.callback;
        if (callback != null) {
            callback.onValue(null);
        }
    }
}
