package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

/**
 * categoryId plays no part in equality, which still rests on entityId and type.
 */
public class CategoryMessageItem extends BaseMessage {
    /** The category name in the reader's language, once translated. */
    public String translatedText = null;
    /** Sent by the automatic reply rather than typed. */
    public boolean isAutoReply;


    public String categoryId;

    public String categoryName;

    public String categoryIcon;

    /** The sticker's image (its "sticker-url"). */
    public String imageUrl;
}
