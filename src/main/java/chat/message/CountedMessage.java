package chat.message;

import app.chat.model.ChatMessageExtra;

public final class CountedMessage extends ChatMessageExtra {
    public boolean visible;

    /**
     * Starts hidden with a count of zero; no range is enforced here.
     */
    public int count;
    /** Shown as the auto-reply tip under a sent picture row (AutoReplyMessageBinding2). */
    public boolean autoReply;
}
