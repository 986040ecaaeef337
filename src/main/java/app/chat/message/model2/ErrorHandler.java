/*
 * A shared Rx error consumer whose accept ignores every throwable, so failures routed here are
 * silently dropped.
 */
package app.chat.message.model2;

import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer<Throwable> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}
