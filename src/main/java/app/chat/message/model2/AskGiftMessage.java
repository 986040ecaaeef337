package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

public class AskGiftMessage extends MessageExtras {
    public boolean isPaid;
    public String subtitle;
    /**
     * This title hides MessageExtras.title; the two are separate fields.
     */
    public String title;
}
