package app.chat.model;

/**
 * Adds plain string fields; equality still uses only class, entityId and type.
 */
public class ChatMessageExtra extends ChatMessage {
    public String text = null;
    public String content = null;
    public String extra = null;
    public String sender = null;
    /** Of a message with media: the file and its thumbnail (local path and url). */
    public String resourcesPath = null;
    public String thumbnailPath = null;
    public String thumbnailUrl = null;
    public String imageUrl = null;
    public String videoUrl = null;
}
