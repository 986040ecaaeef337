/*
 * Chat message holding a single token string.
 */
package chat.message;

import app.chat.model.ChatMessage;

public final class TokenMessage extends ChatMessage {
  public String token;

}
