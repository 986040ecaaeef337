/*
 * Chat message holding draft content plus a url, title, extra string, secondary type, and selected
 * and enabled flags.
 */
package chat.message;

import app.chat.model.ChatMessage;

/**
 * 消息草稿
 */
public final class MessageDraft extends ChatMessage {
  public String content;

  public int type2;
  public String url;

  public String title;

  public boolean selected;

  public String extra;

  public boolean enabled;
}
