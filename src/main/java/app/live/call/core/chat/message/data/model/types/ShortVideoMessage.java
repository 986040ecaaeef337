package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A short video message: the video and its thumbnail, each as local path and url. */
public class ShortVideoMessage extends ChatMessage {
    public String thumbnailPath;
    public String thumbnailUrl;
    public String videoPath;
    public String videoUrl;
}
