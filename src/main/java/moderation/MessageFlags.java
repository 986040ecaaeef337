package moderation;

import app.chat.filter.FilterResult;

/**
 * The server's verdict on a text message ("sensitive_info": flag bits and the replacement text in
 * "result"), as the chat keeps it on the message. Bits 2 and 3 mean the text is replaced (3: also
 * reported); bit 0 marks a message to hold back. The checks copy the replacement to
 * {@link #text} and {@link #translatedText}, which the callers show when a check says so.
 */
public class MessageFlags extends FilterResult {
    /** Thread types the chat's message listeners follow by default (group and one-to-one). */
    public static final int DEFAULT_MASK = 3;

    /** The replacement text (see the class comment). */
    public transient String text;
    public transient String translatedText;
    /** The text as received. */
    public transient String body;

    public final boolean has(int bit) {
        return hasFlag(bit);
    }

    public final boolean isFlagSet(int bit) {
        return hasFlag(bit);
    }

    /** True when the replacement text is to be shown instead of the body. */
    public final boolean isTranslated() {
        text = result;
        translatedText = result;
        return isFlagged();
    }

    public final boolean isSet() {
        return isTranslated();
    }

    public final boolean isApplied() {
        return isTranslated();
    }

    public final boolean isEnabled() {
        return isTranslated();
    }

    public final boolean shouldReplace() {
        return isTranslated();
    }

    public final boolean getText() {
        return isTranslated();
    }
}
