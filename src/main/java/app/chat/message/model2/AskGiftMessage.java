package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

public class AskGiftMessage extends MessageExtras {
    /** Sent by the automatic reply. */
    public boolean autoReply;

    public boolean isPaid;
    /** The picture was unlocked with the gift. */
    public boolean unlocked;
    /** The gift that unlocks the picture. */
    public String giftId;
    /** The full picture. */
    public String picUrl;
    public String subtitle;
    /**
     * This title hides MessageExtras.title; the two are separate fields.
     */
    public String title;
}
