package app.chat.message.core;

import app.chat.request.ChatRequest;
import app.chatbot.sdk.session.EventBus;

/** Sends a message of the help chat to its server (see {@link EventBus}). */
public final class MessageDispatcher {
    public static final class Holder {
        public static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public void send(ChatRequest request) {
        EventBus.instance.post(request);
    }
}
