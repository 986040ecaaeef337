package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/**
 * Adds a count and an isDemand flag to the fields of MessageExtras.
 */
public class GiftMessage extends MessageExtras {
    /** Sent by the automatic reply rather than chosen. */
    public boolean isAutoReply;

    public int count;
    public boolean isDemand;
}
