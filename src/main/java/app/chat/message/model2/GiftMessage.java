package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/**
 * Adds a count and an isDemand flag to the fields of MessageExtras.
 */
public class GiftMessage extends MessageExtras {
    public int count;
    public boolean isDemand;
}
