package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A picture that unlocks for a gift; reply once answered. */
public class PicAskForGiftMessage extends ChatMessage {
    public String text;
    public boolean reply;
    public String thumbnailPath;
    public String thumbnailUrl;
    public String imagePath;
    public String imageUrl;
    public String giftId;
}
