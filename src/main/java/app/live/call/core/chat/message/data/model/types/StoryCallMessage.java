package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A call started from a story. */
public class StoryCallMessage extends ChatMessage {
}
