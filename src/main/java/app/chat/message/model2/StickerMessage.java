package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** A sticker in the chat: its image url, its resource id and the text it stands for. */
public class StickerMessage extends MessageExtras {
    public String stickerUrl;
    public String resId;
    public String text;
}
