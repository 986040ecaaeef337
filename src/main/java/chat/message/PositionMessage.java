/*
 * Chat message holding a position and a timeout that defaults to -1.
 */
package chat.message;

import app.chat.model.ChatMessage;

/**
 * 消息位置
 */
public final class PositionMessage extends ChatMessage {
    /**
     * 消息位置
     */
    public int position;

    public long timeout = -1;
}
