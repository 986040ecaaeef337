/*
 * Declares how ChatMessage listeners are registered, either globally or for one Thread, and how
 * they are removed again.
 */
package app.chat.message2;

import app.chat.model.ChatMessage;

import co.weldania.core.dao.Thread;

public interface ThreadListenerRegistry {

    void addListener(ChatMessage listener);

    void addThreadListener(Thread threadId, ChatMessage listener);

    void removeListener(ChatMessage listener);
}
