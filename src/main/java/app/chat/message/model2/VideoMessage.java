package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** A private video in the chat: its media id, sender, price, length and whether it is locked. */
public class VideoMessage extends MessageExtras {
    public String mediaId;
    public String senderJid;
    public int gemsPrice;
    public boolean locked;
    /** Length in milliseconds. */
    public long time;
}
