package app.chatbot.sdk.session;

import app.chat.request.ChatRequest;
import app.daltelio.util.ChatMqttClient;

/** Sends the help chat's requests to its server over the chat connection. */
public class EventBus {
    public static final EventBus instance = new EventBus();

    public static final class Holder {
        public static final EventBus INSTANCE = EventBus.instance;
    }

    /** Opens the chat connection unless it is open. */
    public void init() {
        ChatMqttClient.getInstance().connect();
    }

    public void start() {
        init();
    }

    public void post(ChatRequest request) {
        if (request != null) {
            ChatMqttClient.getInstance().sendMessage(request);
        }
    }
}
