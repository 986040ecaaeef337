package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

/**
 * categoryId plays no part in equality, which still rests on entityId and type.
 */
public class CategoryMessageItem extends BaseMessage {

    public String categoryId;

    public String categoryName;

    public String categoryIcon;

    /** The sticker's image (its "sticker-url"). */
    public String imageUrl;
}
