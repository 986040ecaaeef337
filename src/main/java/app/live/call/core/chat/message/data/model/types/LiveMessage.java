package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A notice about a live room; value is its text. */
public class LiveMessage extends ChatMessage {
    public String value;
}
