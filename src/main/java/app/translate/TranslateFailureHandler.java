/*
 * Error consumer for one translate request: any error marks its message TranslateFailed. The value
 * is cast to Throwable, so a value of another type throws ClassCastException.
 */
package app.translate;

import io.reactivex.functions.Consumer;

import app.chat.message.model2.TranslateStatus;

public final class TranslateFailureHandler implements Consumer {
    private final TranslatableMessage message;

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        message.setStatus(TranslateStatus.TranslateFailed);
    }

    public TranslateFailureHandler(TranslatableMessage message) {
        this.message = message;
    }
}
