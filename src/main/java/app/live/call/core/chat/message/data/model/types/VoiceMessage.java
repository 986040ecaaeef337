package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A voice message: length in seconds, local path and url; isPlaying while it plays. */
public class VoiceMessage extends ChatMessage {
    public long duration;
    public boolean isPlaying;
    public String audioPath;
    public String audioUrl;
}
