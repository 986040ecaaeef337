package app.live.call.callback;

import app.util.ValueCallback2;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Passes each integer result through to the callback; a null callback ignores it.
 */
public final class IntegerResultConsumer implements OooO0o_2<Integer> {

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
