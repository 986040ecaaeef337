package app.chat.message2;

import app.chat.model.ChatMessage;

import co.weldania.core.dao.Thread;

/**
 * Told about the messages of the open chats: a message arrived in a thread, a shown message changed
 * (status, translation) or was deleted. MessageListenerRegistry holds the listeners.
 */
public interface MessageListener {

    void onMessageUpdated(ChatMessage message);

    void onMessageReceived(Thread thread, ChatMessage message);

    void onMessageDeleted(ChatMessage message);
}
