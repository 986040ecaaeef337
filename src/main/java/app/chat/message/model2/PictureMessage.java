package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

import co.weldania.core.dao.Message;

/**
 * A picture in the chat: the image and its thumbnail (url and local path), and, for a private
 * picture, its media id, price and whether it is still locked.
 */
public class PictureMessage extends MessageExtras {
    public String imageUrl;
    public String imagePath;
    public String thumbnailUrl;
    public String thumbnailPath;
    public String localPath;
    public String picUrl;
    public String mediaId;
    public String senderJid;
    public int gemsPrice;
    public boolean locked;

    /** The stored message row behind it. */
    public Message getMessage() {
        return fetchMessage();
    }
}
