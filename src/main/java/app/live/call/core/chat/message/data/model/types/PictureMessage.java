package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A picture message: the image and its thumbnail, each as local path and url. */
public class PictureMessage extends ChatMessage {
    public String thumbnailPath;
    public String thumbnailUrl;
    public String imagePath;
    public String imageUrl;
}
