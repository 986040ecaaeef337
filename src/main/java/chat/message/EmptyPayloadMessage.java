package chat.message;

import app.chat.model.ChatMessage;

/**
 * 无 Payload 数据的消息
 */
public final class EmptyPayloadMessage extends ChatMessage {
}
