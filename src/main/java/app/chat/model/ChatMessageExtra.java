package app.chat.model;

/**
 * Adds plain string fields; equality still uses only class, entityId and type.
 */
public class ChatMessageExtra extends ChatMessage {
    public String text = null;
    public String content = null;
    public String extra = null;
    public String sender = null;
}
