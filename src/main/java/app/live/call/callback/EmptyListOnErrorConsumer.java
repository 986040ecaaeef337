/*
 * On any error, hands the callback a newly created empty list in place of prop bundles, so the
 * receiver never sees null. Nothing happens when the callback is null.
 */
package app.live.call.callback;

import app.material.model.PropBundle;
import app.util.ValueCallback2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class EmptyListOnErrorConsumer implements Consumer<Throwable> {

    public final ValueCallback2<List<PropBundle>> callback;

    public EmptyListOnErrorConsumer(ValueCallback2<List<PropBundle>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ValueCallback2 callback = this.callback;
        ArrayList list = new ArrayList();
        if (callback != null) {
            callback.onValue(list);
        }
    }
}
