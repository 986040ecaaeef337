package app.chatbot.sdk.session;

import app.chat.request.ChatRequest;
import app.daltelio.util.ChatMqttClient;

/** Sends the help chat's requests to its server over the chat connection. */
public class EventBus {
    public static final EventBus instance = new EventBus();

    public static final class Holder {
        public static final EventBus INSTANCE = EventBus.instance;
    }

    /**
     * Starts the bus; it opens no connection itself. The chat page connects (ConnectTask, started
     * once its views are bound) and the connection's answer updates those views.
     */
    public void init() {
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
