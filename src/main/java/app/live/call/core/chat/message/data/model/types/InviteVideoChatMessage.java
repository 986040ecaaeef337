package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** An invitation to a video chat, shown with a fixed text. */
public class InviteVideoChatMessage extends ChatMessage {
    public String text;
}
