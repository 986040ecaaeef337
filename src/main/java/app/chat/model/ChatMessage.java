/*
 * Base model for one chat list entry, identified by entityId and type. The stored Message record
 * is fetched from the DAO layer on first use. equals and hashCode use only entityId and type, so
 * state, read, sent, user and time do not affect equality. Instances of different classes are
 * never equal.
 */
package app.chat.model;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import app.chat.message3.MessageConsumer;

public class ChatMessage {
    public String entityId = null;
    public MessageType type = MessageType.Nil;
    public int state = 1;
    public MessageConsumer user;
    public long localId = -1;

    public boolean read = false;
    public boolean sent = false;
    public Message message = null;
    public long time = 0L;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ChatMessage chatMessage = (ChatMessage) obj;

        if (entityId != null ? !entityId.equals(chatMessage.entityId) : chatMessage.entityId != null) {
            return false;
        }

        return type == chatMessage.type;
    }

    @Override
    public int hashCode() {
        int result = entityId != null ? entityId.hashCode() : 0;
        // Combines the two hashes as 31 * hash(entityId) + hash(type), matching the fields equals
        // compares.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public Message getMessage() {
        // The record is fetched only while message is null and an id exists. If the lookup returns
        // null, the next call fetches again.
        if (message == null && entityId != null) {
            message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId);
        }
        return message;
    }
}
