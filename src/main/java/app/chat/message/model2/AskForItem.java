package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

/**
 * Unset fields stay false, 0 or null; equality still uses only entityId and type.
 */
public class AskForItem extends BaseMessage {
    /** The asked-for gift's picture, and whether the reader already owns that gift. */
    public String giftUrl;
    public boolean giftOwned;

    public boolean isActive;        // 是否需要刷新
    public boolean isOpen = false;  // 是否图片已经解锁
    public int count;               // 总共多少张图片
    public String giftId;           // 对应礼物id
    public String giftName;         // 显示礼物文字
    public int price;               // gift price (gems), from the gift catalogue
    public String text;             // 文字
    public String picUrl;           // 图片链接
    /** The demanded gift was already sent from the chat screen. */
    public boolean isDemand;
}
