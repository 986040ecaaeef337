/*
 * Chat message holding one text string that is set at construction.
 */
package chat.message;

import app.chat.model.ChatMessage;

public final class TextMessage extends ChatMessage {
    public String text;

    public TextMessage(String text) {
        this.text = text;
    }
}
