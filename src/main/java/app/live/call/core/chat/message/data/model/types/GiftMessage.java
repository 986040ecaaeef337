package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A gift message; title, icon and price are filled from the gift catalogue by AppUtils.fillGiftInfo. */
public class GiftMessage extends ChatMessage {
    public String giftId;
    public int giftPrice;
    public boolean vip;
    public boolean isAskFor;
    public String giftSource;
    public String sid;
    public long forMessageId = -1L;
    public String giftTitle;
    public String giftIconUrl;
}
