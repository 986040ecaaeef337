package app.videochat.call;

import chat.event.ChatEvent;

import io.reactivex.functions.Function;

/**
 * Passes each ChatEvent to CallMessageHandler.markAsRead (App builds that chain with a method reference), then returns the same event object
 * downstream.
 */
public final class ValidateFunction implements Function {
    public static final ValidateFunction INSTANCE = new ValidateFunction();

    private ValidateFunction() {
    }

    @Override
    public final Object apply(Object object) throws Exception {
        ChatEvent event = (ChatEvent) object;
        CallMessageHandler.markAsRead(event);
        return event;
    }
}
