/*
 * Accepts each item as a String and takes no other action.
 */
package app.message.rx;

import io.reactivex.functions.Consumer;

public final class EmptyStringConsumer implements Consumer {
    @Override
    public void accept(Object item) throws Exception {
        String text = (String)(item);
    }
}
