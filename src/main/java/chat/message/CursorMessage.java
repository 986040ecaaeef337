/*
 * Chat message holding a cursor string and an index, which start as "" and -1.
 */
package chat.message;

import app.chat.model.ChatMessage;

public final class CursorMessage extends ChatMessage {
  public int index;
  public String cursor;

  {
    index = -1;
    cursor = "";
  }
}
