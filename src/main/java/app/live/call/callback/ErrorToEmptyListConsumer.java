/*
 * RxJava error consumer that turns any failure into an empty result: the throwable is ignored and
 * the listener receives a new empty ArrayList.
 */
package app.live.call.callback;

import io.reactivex.functions.Consumer;

import app.util.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

public final class ErrorToEmptyListConsumer implements Consumer<Throwable> {
                    public final ValueCallback2 listener;

                    public ErrorToEmptyListConsumer(ValueCallback2 listener) {
                        this.listener = listener;
                    }

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ValueCallback2 callback = listener;
                        // A fresh list is built for each error, so a listener may change it
                        // without affecting other calls; with a null listener the error is simply
                        // swallowed.
                        List emptyList = new ArrayList<>();
                        if (callback != null) {
                            callback.onValue(emptyList);
                        }
                    }
                }
