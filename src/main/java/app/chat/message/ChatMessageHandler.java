package app.chat.message;

import app.chat.message.model.BaseMessage;

import co.weldania.core.dao.Thread;

/**
 * Callbacks for a message being queued into a thread, then sent or failed.
 */
public interface ChatMessageHandler {
    void onMessageQueued(Thread thread, BaseMessage message);

    void onMessageSent(BaseMessage message);

    void onMessageFailed(BaseMessage message);

    /** A message's translation state changed (BaseTranslatableMessage.setStatus); by default nothing to do. */
    default void onTranslateStatusChanged(BaseMessage message) {
    }
}
