package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class GiftChatMessage extends BaseMessage {

    /** The gift's prop id (its "gift-id"). */
    public String propId;
    /** The gift's price in gems (from the catalogue, AppContext.fillGiftProp). */
    public int gemsPrice;
    /** Id of the stored message this gift answers (a demand for a gift), -1 none. */
    public long messageId = -1L;
    public String giftName;
    public String giftUrl;
    public int giftCount;
    public String giftIcon;
    public String senderName;
    public String description;
    public boolean isPaid;
    public boolean isFree;
    /**
     * -1 means no timestamp has been set.
     */
    public long timestamp = -1L;

    public String translatedText = null;

    /**
     * Starts untranslated, with translatedText null.
     */
    public TranslateStatus translateStatus = TranslateStatus.NoTranslate;

}
