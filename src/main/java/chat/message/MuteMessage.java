/*
 * Extra message data holding a muted flag and a level.
 */
package chat.message;

import app.chat.model.ChatMessageExtra;

/**
 * 消息屏蔽状态
 */
public final class MuteMessage extends ChatMessageExtra {
  public boolean muted;
  public int level;
}
