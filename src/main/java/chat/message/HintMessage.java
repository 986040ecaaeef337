package chat.message;

import app.chat.model.ChatMessage;

/**
 * 提示
 */
public final class HintMessage extends ChatMessage {
  /**
   * 提示文本
   */
  public String hint = null;
}
