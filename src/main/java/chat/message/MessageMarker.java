package chat.message;

import app.chat.model.ChatMessage;

/**
 * 消息标记
 */
public final class MessageMarker extends ChatMessage {

}
