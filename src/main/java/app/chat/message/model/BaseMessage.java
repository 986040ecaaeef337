package app.chat.message.model;

import io.reactivex.CompletableEmitter;

import app.chat.callback.MessageCallback;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

/**
 * The chat screen's message; the same item the chat list holds (app.chat.model.ChatMessage, whose
 * entityId it shares), with its own type and send status.
 */
public class BaseMessage extends app.chat.model.ChatMessage {
    public MessageCallback parent;
    public MessageType type = MessageType.Nil;                  //消息类型对应显示
    public MessageStatus status = MessageStatus.Nil;            //消息发送状态显示
    public long packetId = -1;                                  //对应消息查找
    public boolean isRead = false;
    public boolean isDeleted = false;
    public Message cachedMessage = null;                        //数据库对应消息状态更新
    public long lastUpdated = 0L;

    /**
     * Only entityId and type count, so status, packetId or read changes never affect equality; two
     * messages with null ids and the same type are equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseMessage that = (BaseMessage) o;
        if (entityId != null ? !entityId.equals(that.entityId) : that.entityId != null)
            return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, keeping the two consistent.
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Writes only when fetchMessage finds a row; with no row the emitter just completes, and
     * update exceptions are passed to the emitter.
     */
    public void saveToDatabase(CompletableEmitter emitter) throws Exception {
        Message message = fetchMessage();
        if (message != null) {
            try {
                DaoCore.daoSession.getMessageDao().update(message);
            } catch (Exception exception) {
                // update failures are reported to the caller
                emitter.onError(exception);
                return;
            }
        }
        emitter.onComplete();
    }

    /**
     * A found row is cached for later calls; a null entityId returns null without a query, and a
     * miss is not cached, so it is queried again next time.
     */
    public Message fetchMessage() {
        if (this.cachedMessage == null) {
            if (this.entityId != null)
                this.cachedMessage = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, this.entityId);
        }
        return this.cachedMessage;
    }

    /** The stored row, cached as fetchMessage does. */
    @Override
    public Message getMessage() {
        return fetchMessage();
    }

}
