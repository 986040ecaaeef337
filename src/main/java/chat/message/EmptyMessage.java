package chat.message;

import app.chat.model.ChatMessage;

// 空消息
public final class EmptyMessage extends ChatMessage {

}
