/*
 * Extra message data holding a label, a code and a hidden flag.
 */
package chat.message;

import app.chat.model.ChatMessageExtra;

/**
 * 标签的消息信息
 */
public final class LabelMessage extends ChatMessageExtra {
  public String label;

  public boolean hidden;

  public String code;
}
