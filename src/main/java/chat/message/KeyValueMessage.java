package chat.message;

import app.chat.model.ChatMessage;

/**
 * 消息的键值对
 */
public final class KeyValueMessage extends ChatMessage {

  /**
   * All three strings start null; nothing here checks keys for duplicates.
   */
  public String key;
  public String value;
  public String extraValue;
  /** Shown as the auto-reply tip under a sent sticker row (CategoryMessageBinding). */
  public boolean autoReply;
}
