/*
 * Accepts string items and does nothing further with them.
 */
package app.message.rx;

import io.reactivex.functions.Consumer;

public final class StringNoOpConsumer implements Consumer {
    @Override
    public void accept(Object value) throws Exception {
        String text = (String)(value);
    }
}
