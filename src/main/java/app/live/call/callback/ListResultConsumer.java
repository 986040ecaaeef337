/*
 * Rx consumer that hands each emitted List directly to a ValueCallback2 without inspecting it.
 * When the callback is null, the value is dropped.
 */
package app.live.call.callback;

import app.util.ValueCallback2;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultConsumer implements Consumer<List> {

    public final ValueCallback2<List> callback;

    public ListResultConsumer(ValueCallback2<List> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List result) throws Exception {
        ValueCallback2 callback = this.callback;
        if (callback != null) {
            callback.onValue(result);
        }
    }
}
