package elva.sdk.core.session;

/** The help chat's request bus under the name the chat screen reaches it by. */
public final class EventHub {
    private EventHub() {
    }

    public static final class EventBus {
        public static final app.chatbot.sdk.session.EventBus instance = app.chatbot.sdk.session.EventBus.instance;
    }
}
