package app.chat.message.core.dispatch;

import app.chat.request.ChatRequest;
import app.chatbot.sdk.session.EventBus;

/** Sends a request of the help chat to its server (see {@link EventBus}). */
public final class RequestDispatcher {
    public static final RequestDispatcher instance = new RequestDispatcher();

    private RequestDispatcher() {
    }

    public void send(ChatRequest request) {
        EventBus.instance.post(request);
    }
}
