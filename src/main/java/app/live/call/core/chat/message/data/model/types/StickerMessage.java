package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A sticker message: sticker url, resource id and the accompanying text. */
public class StickerMessage extends ChatMessage {
    public String stickerUrl;
    public String resId;
    public String text;
}
