/*
 * RxJava success consumer that forwards each emitted list as-is to the listener's onValue; a null
 * listener makes the emission a no-op.
 */
package app.live.call.callback;

import io.reactivex.functions.Consumer;

import app.util.ValueCallback2;

import java.util.List;

public final class ListRefreshConsumer implements Consumer<List> {
                    public final ValueCallback2 listener;

                    public ListRefreshConsumer(ValueCallback2 listener) {
                        this.listener = listener;
                    }

                    @Override
                    public void accept(List items) throws Exception {
                        List itemList = items;
                        if (listener != null) {
                            listener.onValue(itemList);
                        }
                    }
                }
