package app.chat.list;

import adapter.ClassResolver;
import app.chat.model.ChatMessage;

/**
 * Picks the binder of a chat row by the side of its message: the first class for messages the
 * user sent (types Sent... and Send...), the second for received ones. A registration with one
 * binder names one class, used for every message.
 */
public final class SideResolver implements ClassResolver {
    public final Class<?> sentBinder;
    public final Class<?> receivedBinder;

    public SideResolver(Class<?> sentBinder, Class<?> receivedBinder) {
        this.sentBinder = sentBinder;
        this.receivedBinder = receivedBinder;
    }

    public SideResolver(Class<?> binder) {
        this(binder, binder);
    }

    @Override
    public Class getTargetClass(Object item) {
        ChatMessage message = (ChatMessage) item;
        String type = message.type == null ? "" : message.type.name();
        return type.startsWith("Sent") || type.startsWith("Send") ? sentBinder : receivedBinder;
    }
}
