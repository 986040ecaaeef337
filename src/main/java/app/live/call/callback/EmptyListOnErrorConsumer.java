package app.live.call.callback;

import app.material.model.PropBundle;
import app.util.ValueCallback2;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Error handler that reports an empty list instead of the failure; the throwable itself is
 * ignored.
 */
public final class EmptyListOnErrorConsumer implements OooO0o_2<Throwable> {

    public final ValueCallback2<List<PropBundle>> callback;

    public EmptyListOnErrorConsumer(ValueCallback2<List<PropBundle>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ValueCallback2 callback = this.callback;
        ArrayList list = new ArrayList();
        // Without a callback the error is dropped silently.
        if (callback != null) {
            callback.onValue(list);
        }
    }
}
