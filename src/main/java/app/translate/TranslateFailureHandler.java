package app.translate;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import app.chat.message.model2.TranslateStatus;

/**
 * Marks the message TranslateFailed on any error; the throwable itself is ignored.
 */
public final class TranslateFailureHandler implements OooO0o_2 {
    private final TranslatableMessage message;

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        message.setStatus(TranslateStatus.TranslateFailed);
    }

    public TranslateFailureHandler(TranslatableMessage message) {
        this.message = message;
    }
}
