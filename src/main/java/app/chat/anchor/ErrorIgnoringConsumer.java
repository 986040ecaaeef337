/*
 * Consumer that casts its argument to Throwable and does nothing more; the fragment passed in is
 * not stored.
 */
package app.chat.anchor;

import io.reactivex.functions.Consumer;

public class ErrorIgnoringConsumer implements Consumer {
    public ErrorIgnoringConsumer(AnchorMessageFragment anchorMessageFragment) {
    }

    // The error is received and ignored.
    @Override
    public void accept(Object value) throws Exception {
        Throwable error = (Throwable) value;
    }
}
